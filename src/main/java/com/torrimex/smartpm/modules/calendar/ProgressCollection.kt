/*
 * Suspends while collecting the view model's progress flow and hands each value to the optional
 * callback through ProgressCollector.
 */
package com.torrimex.smartpm.modules.calendar

internal suspend fun collectProgress(vm: GridCalendarVM, progress: ((Boolean) -> Unit)?) {
	vm.progress.collect(ProgressCollector(progress))
}
