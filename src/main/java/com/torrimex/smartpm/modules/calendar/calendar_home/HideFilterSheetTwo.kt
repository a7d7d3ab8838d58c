/*
 * Like HideFilterSheetOne, closes the filter sheet by setting the shared showFilterSheet state to
 * false.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

import androidx.compose.runtime.MutableState

internal class HideFilterSheetTwo(private val showFilterSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showFilterSheet.value = false
    }
}
