/*
 * Suspends while collecting the view model's progress flow and passes each Boolean to onProgress
 * through a ProgressCollector. The call ends only when the flow ends or the coroutine is
 * cancelled.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

internal class ProgressCollectingAction(
    private val addEventVM: AddEventVM,
    private val onProgress: ((Boolean) -> Unit)?
) {
    suspend operator fun invoke() {
        addEventVM.progress.collect(ProgressCollector(onProgress))
    }
}
