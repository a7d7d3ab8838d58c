/*
 * Callable that sets the wrapped Boolean state to true whenever it is invoked.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import androidx.compose.runtime.MutableState

internal class ShowImageSelectionToggle(private val showImageSelectionDelegate: MutableState<Boolean>) : Function0<Unit> 
{
    override fun invoke() {
        showImageSelectionDelegate.value = true
    }
}
