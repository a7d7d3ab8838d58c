/*
 * A callback that does nothing, for () -> Unit slots needing no action.
 */
package com.torrimex.smartpm.modules.settings

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
