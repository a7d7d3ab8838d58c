/*
 * Opens the filter sheet by setting the shared state to true, and ignores the string it is given.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

import androidx.compose.runtime.MutableState

class FilterSheetOpener(private val showFilterSheet: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(it: String) {
        showFilterSheet.value = true
    }
}
