package com.torrimex.smartpm.modules.calendar

/**
 * Nothing changes here; the month advances each time the returned lambda runs.
 */
internal fun NextMonthAction(vm: GridCalendarVM): () -> Unit {
	return { vm.nextMonth() }
}
