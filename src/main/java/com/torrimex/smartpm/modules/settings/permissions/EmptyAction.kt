package com.torrimex.smartpm.modules.settings.permissions

/**
 * Empty action, that does nothing.
 */
object EmptyAction : () -> Unit{
    /**
     * One shared instance, so every card reuses the same no-op.
     */
    override fun invoke() {

    }

}
