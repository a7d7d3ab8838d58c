/*
 * A string callback that ignores its argument and does nothing.
 */
package com.torrimex.smartpm.modules.users

object IgnoreString : ((String) -> Unit) {
    override fun invoke(p1: String) {}
}
