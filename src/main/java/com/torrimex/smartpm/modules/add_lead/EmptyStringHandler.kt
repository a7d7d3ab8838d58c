/*
 * Text-change handler that discards every string, leaving all state untouched.
 */
package com.torrimex.smartpm.modules.add_lead

object EmptyStringHandler : ((String) -> Unit) {
    override fun invoke(it: String) {}
}
