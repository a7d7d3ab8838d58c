/*
 * Zero-argument callable that hides the filter sheet by setting the shared Compose state flag to
 * false.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.runtime.MutableState

private class GridViewHideFilterSheet1(
    private val showFilterSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showFilterSheet.value = false
    }
}
