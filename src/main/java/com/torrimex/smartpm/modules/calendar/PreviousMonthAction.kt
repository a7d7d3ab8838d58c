/*
 * Wraps previousMonth as a Function0 class for AppointmentsVM and as a lambda for GridCalendarVM.
 */
package com.torrimex.smartpm.modules.calendar

class PreviousMonthAction(
    private val vm: AppointmentsVM
) : Function0<Unit> {
    override fun invoke() {
        vm.previousMonth()
    }
}

internal fun PreviousMonthAction(vm: GridCalendarVM): () -> Unit {
	return { vm.previousMonth() }
}
