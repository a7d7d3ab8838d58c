/*
 * Wraps nextMonth as a Function0 class for AppointmentsVM and as a lambda for GridCalendarVM.
 */
package com.torrimex.smartpm.modules.calendar

class NextMonthAction(
    private val vm: AppointmentsVM
) : Function0<Unit> {
    override fun invoke() {
        vm.nextMonth()
    }
}

internal fun NextMonthAction(vm: GridCalendarVM): () -> Unit {
	return { vm.nextMonth() }
}
