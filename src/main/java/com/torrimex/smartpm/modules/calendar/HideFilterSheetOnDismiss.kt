/*
 * Dismiss callback that hides the filter sheet by setting showFilterSheet to false.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.runtime.MutableState

class HideFilterSheetOnDismiss(
    val showFilterSheet: MutableState<Boolean>
)  : Function0<Unit> {
    override fun invoke() {
        showFilterSheet.value = false
    }
}
