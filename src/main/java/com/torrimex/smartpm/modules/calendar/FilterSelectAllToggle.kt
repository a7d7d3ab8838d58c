/*
 * Handles the select-all toggle of the calendar filter. It sets every option's selected flag to
 * the checked value, then recomputes isSelectAllActive and increments keyState so anything keyed
 * on it changes.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.runtime.MutableState

class FilterSelectAllToggle(
    private val vm: AppointmentsVM?,
    private val isSelectAllActive: MutableState<Boolean>,
    private val keyState: MutableState<Int>
): Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {

        if (p1) {
            vm?.calOptionsList?.value?.forEach {
                it.selected = true
            }
        } else {
            vm?.calOptionsList?.value?.forEach {
                it.selected = false
            }
        }

        // Select-all stays active only while every option is selected
        val options = vm?.calOptionsList?.value
        options?.forEach { option ->
            if (!option.selected) {
                // Any unselected option turns select-all off, and keyState is still incremented
                // before the early return.
                isSelectAllActive.value = false
                keyState.value += 1
                return
            }
        }

        // With no options list, select-all ends false even when checked.
        isSelectAllActive.value = options != null
        keyState.value += 1
    }
}
