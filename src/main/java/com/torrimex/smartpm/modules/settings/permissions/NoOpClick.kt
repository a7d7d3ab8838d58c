package com.torrimex.smartpm.modules.settings.permissions

/**
 * NoOpClick - click handler that does nothing
 */
object NoOpClick : () -> Unit{
    /**
     * One shared instance, so every card passes the same handler.
     */
    override fun invoke() {
    }
}
