package com.torrimex.smartpm.modules.work_center.wc_add_task

import androidx.compose.foundation.ScrollState

internal suspend fun scrollToTop(scrollState: ScrollState) {
    // Jumps to offset 0 px, the top of the scrollable content.
    scrollState.scrollTo(0)
}
