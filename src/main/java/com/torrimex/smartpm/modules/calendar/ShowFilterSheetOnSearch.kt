/*
 * Ignores the search text and sets the shared MutableState to true, so composables that read it
 * recompose.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.runtime.MutableState

// Opens the filter sheet.
class ShowFilterSheetOnSearch(
    private val showFilterSheet: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        showFilterSheet.value = true
    }
}
