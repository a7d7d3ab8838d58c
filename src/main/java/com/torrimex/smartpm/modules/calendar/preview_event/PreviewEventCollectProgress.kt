package com.torrimex.smartpm.modules.calendar.preview_event

import kotlinx.coroutines.CoroutineScope

// Forwards the view model's progress state to the given callback
internal class PreviewEventCollectProgress(
    private val previewEventVM: PreviewEventVM,
    private val progress: ((Boolean) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the progress flow completes or the calling scope is cancelled.
        this.previewEventVM.progress.collect(PreviewEventProgressCollector(this.progress))
    }
}
