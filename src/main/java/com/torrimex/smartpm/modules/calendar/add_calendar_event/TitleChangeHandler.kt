/*
 * Passes each edited title string to the view model's onEventTitleChange.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

internal class TitleChangeHandler(
    private val addEventVM: AddEventVM
) : (String) -> Unit {
    override fun invoke(it: String) {
        addEventVM.onEventTitleChange(it)
    }
}
