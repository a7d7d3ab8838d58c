/*
 * Draws the row of one dropdown item. The label comes from action(division, false), the same call
 * DropDownMenuItemClick uses to set the selection, so the row's text equals the value stored when
 * it is clicked. When the skip condition holds, nothing is logged or redrawn.
 */
package com.torrimex.smartpm.uiComponents.dropdown

import android.util.Log
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class DropDownMenuItemContent(
    private val action: (context: Any, isClick: Boolean) -> String,
    private val division: Any,
    private val selectedDivision: MutableState<String>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Nothing changed since the last composition: skip this group
        if (p3 and 81 == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2076284595,
                    p3,
                    -1,
                    "com.torrimex.smartpm.uiComponents.dropdown.DropDown2.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropDownView2.kt:111)"
                )
            }
            // This logs the shared selection, not this row's own label, so every item that
            // recomposes writes the same value.
            Log.e(
                "Satta_dropdown_selected_item",
                "DropDown>>new: ${selectedDivision.value}"
            )
            // Calling action here on every recomposition means the label always reflects what
            // action returns now for this division.
            Text(
                text = action(division, false)
            )
            if (isTraceInProgress() == true) {
                traceEventEnd()
            }
        }
    }
}
