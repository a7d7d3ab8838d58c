/*
 * Writes each text value it receives into the view model's eventPreFillValue state, replacing the
 * one before.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

internal class PreFillValueHandler(
    private val addEventVM: AddEventVM
) : (String) -> Unit {
    override fun invoke(txt: String) {
        addEventVM.eventPreFillValue.value = txt
    }
}
