/*
 * Builds a dropdown menu's body as a callable object over ColumnScope, turning each list element
 * into a menu item. Each item's click handler receives the shared selection holder and expansion
 * state, and the same action function also builds the item's content.
 */
package com.torrimex.smartpm.uiComponents.dropdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Implementing the composable ColumnScope function type lets an instance be passed as a menu's
 * content block.
 */
class DropDownMenuContent(
    private val list: ArrayList<Any>,
    private val selectedDivision: Ref.ObjectRef<String>,
    private val action: (data: Any, isSearch: Boolean) -> String,
    private val isExpanded: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit {
    // Emits one menu item per entry of the list
    @Composable
    override fun invoke(scope: ColumnScope) {
        with(scope) {
            // Items follow list order, and an empty list produces no items.
            list.forEach { item ->
                DropdownMenuItem(
                    onClick = DropDownItemClick(
                        selectedDivision,
                        action,
                        item,
                        isExpanded
                    ), content = DropDownItemContent(action, item)
                )
            }
        }
    }
}
