/*
 * Renders a single-choice dropdown over a list of DivisionId entries, shown closed as a read-only
 * text field holding the current selection or the hint. Two remembered states are shared by every
 * part: the open flag and the selected text, and both are also handed to DropDownMenuItems, which
 * draws the entries and receives the action callback. The field measures its own width on layout,
 * and the menu reuses that width so both line up.
 */
package com.torrimex.smartpm.uiComponents.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize

import com.torrimex.smartpm.models.sub_models.DivisionId

import java.util.ArrayList

/**
 * remember has no key, so defaultSelected seeds the selection only on first composition; passing a
 * different value later does not reset it.
 */
@Composable
fun WithHintDropDownView(list: ArrayList<DivisionId>, defaultSelected: String ,hint: String = "", action: (Any, Boolean) -> String) {
    // Kept as MutableState objects rather than delegated values so the same holders can be passed
    // on to DropDownMenuItems.
    var isExpanded = remember { mutableStateOf(false) }
    var selectedDivision = remember { mutableStateOf(defaultSelected) }

    // An empty list renders nothing at all, not even the hint.
    if (list.isNotEmpty()) {
        // Starts at Size.Zero, so the menu is 0 dp wide until onGloballyPositioned stores the
        // measured size; for example, a 1080 px field at density 2.75 gives about 392.7 dp.
        var dropDownSize = remember { mutableStateOf(Size.Zero) }
        // The arrow points up while the menu is open and down while it is closed.
        val icon = if (isExpanded.value)
            Icons.Filled.KeyboardArrowUp
        else
            Icons.Filled.KeyboardArrowDown

        Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(5.dp)) {
            // Read once here for the icon tint; the text colours call isSystemInDarkTheme again
            // inline.
            val isDarkTheme = isSystemInDarkTheme()
            // Disabled field: taps are handled by the clickable modifier to toggle the menu
            TextField(
                value = selectedDivision.value ?: "",
                onValueChange = {
                    selectedDivision.value = it
                },
                modifier = Modifier
                    .clickable { isExpanded.value = !isExpanded.value }
                    .onGloballyPositioned { coordinates ->
                        dropDownSize.value = coordinates.size.toSize()

                    },
                textStyle = TextStyle(
                    color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                ),
                enabled = false,
                singleLine = true,
                trailingIcon = {
                    Icon(icon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(30.dp),
                        tint = if (isDarkTheme) Color.White else Color.Black
                    )
                },
                placeholder = {
                    Text(text = hint)
                },
                shape = RoundedCornerShape(5.dp),
                colors = TextFieldDefaults.textFieldColors(
                    disabledTextColor = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    disabledIndicatorColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent)
            )

            // Dismissal toggles the flag instead of setting it; since the menu is open when
            // dismissed, this sets it to false.
            DropdownMenu(
                expanded = isExpanded.value,
                onDismissRequest = { isExpanded.value = !isExpanded.value },
                modifier = Modifier.width(with(LocalDensity.current) { dropDownSize.value.width.toDp() })
            ) {
                // Forwards the state holders and the callback unchanged.
                DropDownMenuItems(list, action, selectedDivision, isExpanded)
            }
        }
    }
}
