/*
 * Callback that hides the filter sheet by setting showFilterSheet to false.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.runtime.MutableState

class HideFilterSheetOnApply(
    val showFilterSheet: MutableState<Boolean>
)  : Function0<Unit> {
    override fun invoke() {
        showFilterSheet.value = false
    }
}
