/*
 * Receives edited end-time text as a one-argument function and ignores it for all-day events.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

internal class AddEndTimeChanged(private val addEventVM: AddEventVM) :
    Function1<String, Unit> {
    public override operator fun invoke(it: String) {
        if (!addEventVM.allDayEvent) {
            TODO()
        }
    }
}
