/*
 * Waits three seconds, then sets the visibility state false; cancelling earlier leaves it
 * unchanged.
 */
package com.zalrorel.mvvmdemo.utils

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideCircularProgressBarAfterDelay(
    visible: MutableState<Boolean>
) {
    delay(3000) // Wait for 3 seconds
    visible.value = false
}
