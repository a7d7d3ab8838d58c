/*
 * Suspends while collecting the view model's progress flow, handing each emitted value to the
 * optional callback.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

suspend fun observeProgress(vm: CalendarHomeVM, progress: ((Boolean) -> Unit)?) {
    vm.progress.collect(ProgressCollector(progress))
}
