package com.torrimex.smartpm.modules.calendar

// Collects the view model's progress state for as long as the coroutine runs.
class AppointmentProgressSubscriber(
    private val vm: AppointmentsVM,
    private val progress: ((Boolean) -> Unit)?
) {
    /**
     * Suspends for as long as the flow runs and stops when the calling coroutine is cancelled.
     */
    suspend fun collectProgress() {
        vm.progress.collect(AppointmentProgressCollector(progress))
    }
}
