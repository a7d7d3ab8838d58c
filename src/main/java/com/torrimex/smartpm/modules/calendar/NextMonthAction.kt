package com.torrimex.smartpm.modules.calendar

/**
 * Adapts the view model's month step to a no-argument callback.
 */
class NextMonthAction(
    private val vm: AppointmentsVM
) : Function0<Unit> {
    override fun invoke() {
        vm.nextMonth()
    }
}
