/*
 * Adapts AddEventVM's location toggle into a no-argument function object.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

class LocationExpandToggle(private val addEventVM: AddEventVM) : () -> Unit {
    override fun invoke() {
        addEventVM.toggleLocationExpanded()
    }
}
