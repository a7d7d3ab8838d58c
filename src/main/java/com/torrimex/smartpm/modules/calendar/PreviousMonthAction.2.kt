package com.torrimex.smartpm.modules.calendar

/**
 * Nothing changes here; the month moves back each time the returned lambda runs.
 */
internal fun PreviousMonthAction(vm: GridCalendarVM): () -> Unit {
	return { vm.previousMonth() }
}
