/*
 * Handles a click on one dropdown item. It stores the label from action(division, false) as the
 * selection and closes the menu. It then calls the action again with isClick set to true.
 */
package com.torrimex.smartpm.uiComponents.dropdown

import android.util.Log
import androidx.compose.runtime.MutableState

internal class DropDownMenuItemClick(
    private val action: (context: Any, isClick: Boolean) -> String,
    private val division: Any,
    private val selectedDivision: MutableState<String>,
    private val isExpanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke(){
        selectedDivision.value =
            action(division, false)
        isExpanded.value = false
        // This runs after both states have been updated, and the string it returns is ignored.
        action(division, true)
        Log.e("Satta_dropdown_selected_item", "DropDown2: ${selectedDivision.value}")
    }
}
