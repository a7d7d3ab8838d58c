/*
 * Calls the view model's toggleLinksRemindersExpanded each time it is invoked, and does nothing
 * else.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

internal class ToggleLinksAction(
    private val addEventVM: AddEventVM
) : () -> Unit {
    override fun invoke() {
        addEventVM.toggleLinksRemindersExpanded()
    }
}
