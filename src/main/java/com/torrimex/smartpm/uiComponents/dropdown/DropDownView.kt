/*
 * Shows a tappable read-only field with a menu of choices when the list is not empty, and shows
 * nothing when it is empty. The caller's action callback does two jobs: action(item, false)
 * returns the label text for an item, and action(item, true) runs after the user picks that item.
 * Three pieces of remembered state tie the parts together: whether the menu is open, the label
 * currently shown, and the field's measured size. The measured size sets the menu's width.
 */
package com.torrimex.smartpm.uiComponents.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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

/**
 * This method will use for single division view
 *
 */
@Composable
fun DropDown(list: ArrayList<Any>, defaultSelected: String, action: (Any, Boolean) -> String) {

    var isExpanded by remember { mutableStateOf(false) }
    // Keyed on defaultSelected, so a new default from the caller resets the shown text, while
    // recompositions with the same default keep the user's last pick.
    var selectedDivision by remember(defaultSelected) { mutableStateOf<String?>(defaultSelected) }
    // These state holders are created before this check, so they keep their values even while the
    // list is empty and nothing is drawn.
    if (list.isNotEmpty()) {

        // Starts at Size.Zero, so the menu width is 0.dp until the field has been laid out once.
        var divisionFieldSize by remember { mutableStateOf(Size.Zero) }

        // The arrow points up while the menu is open and down while it is closed.
        val icon = if (isExpanded)
            Icons.Filled.KeyboardArrowUp
        else
            Icons.Filled.KeyboardArrowDown
        Surface(
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                .fillMaxWidth(), shape = RoundedCornerShape(5.dp),
            elevation = 8.dp
        ) {
            // This is read once so that the text and the icon tint always switch colour together.
            val isDarkTheme = isSystemInDarkTheme()
            // Because the field is disabled, it cannot be typed in, so its text changes only when
            // a menu item sets selectedDivision.
            OutlinedTextField(
                value = selectedDivision ?: "",
                onValueChange = {
                    selectedDivision = it
                },
                enabled = false,
                modifier = Modifier
                    .clickable {
                        // Tapping the field toggles the menu (the field is disabled, so its own
                        // tap handling does not take the tap); onDismissRequest below only ever
                        // closes it.
                        isExpanded = !isExpanded
                    }
                    .onGloballyPositioned { coordinates ->
                        divisionFieldSize = coordinates.size.toSize()
                    },
                textStyle = TextStyle(
                    color = if (isDarkTheme) Color.White else Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal
                ),
                trailingIcon = {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(30.dp),
                        tint = if (isDarkTheme) Color.White else Color.Black
                    )
                },
                shape = RoundedCornerShape(5.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )

            )

            val localDensity = LocalDensity.current
            // The menu matches the field's width by converting its measured pixels to dp; for
            // example, 360 px at density 2 gives 180.dp.
            DropdownMenu(
                expanded = isExpanded,
                onDismissRequest = {
                    isExpanded = false
                },
                modifier = Modifier
                    .width(
                        with(localDensity) { divisionFieldSize.width.toDp() }
                    )
            ) {

                // On click, the label from action(division, false) is stored and the menu closes
                // before action(division, true) is called, and the value returned by that second
                // call is thrown away.
                list.forEach { division ->
                    DropdownMenuItem(onClick = {
                        selectedDivision = action(division, false)
                        isExpanded = false
                        action(division, true)
                    }) {
                        // This uses the same label call as the click handler, so the text stored
                        // after a pick matches the item the user saw.
                        Text(text = action(division, false))
                    }
                }

            }
        }

    }
}
