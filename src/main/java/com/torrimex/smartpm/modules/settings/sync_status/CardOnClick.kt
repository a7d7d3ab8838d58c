package com.torrimex.smartpm.modules.settings.sync_status

/**
 * One stateless handler is shared by every card, so nothing is allocated per composition.
 */
internal object CardOnClick : () -> Unit {
    override fun invoke() {
        // Tapping the card itself does nothing.
    }
}
