/*
 * A callback with no arguments that moves the given view model to the previous month.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

class PreviousMonthAction(private val vm: CalendarHomeVM) : () -> Unit {
    override fun invoke() {
        vm.previousMonth()
    }
}
