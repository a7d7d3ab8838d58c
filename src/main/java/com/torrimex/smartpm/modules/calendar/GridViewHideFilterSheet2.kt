/*
 * Hides the filter sheet by setting the shared flag to false, the same as
 * GridViewHideFilterSheet1.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.runtime.MutableState

private class GridViewHideFilterSheet2(
    private val showFilterSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showFilterSheet.value = false
    }
}
