/*
 * Renders the two event-option checkboxes inside a lazy list item. Each checkbox reads its checked
 * state from the shared add-event view model, and each tap goes back to that model's matching
 * toggle method.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torrimex.smartpm.uiComponents.FancyCheckboxItem

internal class EventCheckboxItems(
    private val addEventVM: AddEventVM
) {
    /**
     * This is an extension on LazyItemScope, so it can only be called from inside a lazy list item
     * block.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The checkbox callback ignores the new value it is handed and asks the view model to flip
        // its own flag instead.
        FancyCheckboxItem(
            label = "All Day Event",
            isChecked = addEventVM.allDayEvent,
            onCheckedChanged = {
                addEventVM.toggleAllDayEvent()
            }
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Both rows follow the same pattern, so the view model alone decides each box's state.
        FancyCheckboxItem(
            label = "Make Event Private",
            isChecked = addEventVM.makeEventPrivate,
            onCheckedChanged = {
                addEventVM.toggleMakeEventPrivate()
            }
        )
    }
}
