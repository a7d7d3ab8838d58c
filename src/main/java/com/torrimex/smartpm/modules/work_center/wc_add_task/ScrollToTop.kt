package com.torrimex.smartpm.modules.work_center.wc_add_task

import androidx.compose.foundation.ScrollState

internal suspend fun scrollToTop(scrollState: ScrollState) {
    // Jumps to offset 1500 px; ScrollState clamps the value to its maximum.
    scrollState.scrollTo(1500)
}
