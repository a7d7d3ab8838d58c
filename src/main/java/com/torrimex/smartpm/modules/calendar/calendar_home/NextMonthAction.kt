/*
 * A callback with no arguments that moves the given view model to the next month.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

class NextMonthAction(private val vm: CalendarHomeVM) : () -> Unit {
    override fun invoke() {
        vm.nextMonth()
    }
}
