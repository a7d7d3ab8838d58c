/*
 * Builds the body of a Compose dropdown menu, emitting one DropdownMenuItem for each element of
 * list. Each item gets a DropDownMenuItemClick as its click handler and a DropDownMenuItemContent,
 * wrapped in composableLambda, as its row content. All items share the same action and the same
 * selectedDivision and isExpanded states, so clicking any item updates the one shared selection
 * and closes the whole menu. Trace events surround the work only while tracing is active.
 */
package com.torrimex.smartpm.uiComponents.dropdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class DropDownMenuContent(
    private val list: ArrayList<Any>,
    private val action: (context: Any, isClick: Boolean) -> String,
    private val selectedDivision: MutableState<String>,
    private val isExpanded: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * p3 carries the caller's change flags for the skip check; the ColumnScope p1 is not used.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Nothing changed since the last composition: skip this group
        if (p3 and 81 == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2025764767,
                    p3,
                    -1,
                    "com.torrimex.smartpm.uiComponents.dropdown.DropDown2.<anonymous>.<anonymous> (DropDownView2.kt:103)"
                )
            }
            // An empty list emits no items. Every element reuses the same composableLambda key,
            // and each gets its own click and content objects.
            list.forEach { context ->
                DropdownMenuItem(
                    onClick = DropDownMenuItemClick(
                        action,
                        context,
                        selectedDivision,
                        isExpanded
                    ),
                    content = composableLambda(
                        p2,
                        2076284595,
                        true,
                        DropDownMenuItemContent(
                            action,
                            context,
                            selectedDivision
                        )
                    )
                )

            }
            // This check matches the earlier isTraceInProgress check, so traceEventEnd runs only
            // when tracing is on.
            if (isTraceInProgress() == true) {
                traceEventEnd()
            }
        }
    }

}
