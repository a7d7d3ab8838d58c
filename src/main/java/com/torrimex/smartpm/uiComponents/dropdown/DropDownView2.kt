package com.torrimex.smartpm.uiComponents.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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

/**
 * Read-only dropdown field. The item composable receives the selection and expansion states, so it
 * can update the shown text and close the menu.
 */
@Composable
fun DropDown2(
    list: ArrayList<Any> ,defaultSelected:String, hint:String ="",
    action :(Any,Boolean) ->String) {

    // Remember control expansion of the menu
    val isExpanded = remember {
        mutableStateOf(false)
    }

    // Remember selected division
    val selectedDivision:MutableState<String> = remember {
        // Seeded only on first composition. A later change to defaultSelected is not picked up,
        // because remember has no key.
        mutableStateOf(defaultSelected)
    }

    // With an empty list nothing is drawn. The expansion and selection states above are still kept
    // across recompositions.
    if(list.isNotEmpty()){
        // Remember size of the division field
        val divisionFieldSize = remember {
            // Stays Size.Zero until the field is first laid out. It is recreated if the list
            // becomes empty and then fills again.
            mutableStateOf(Size.Zero)
        }

        // Set trailing icon with arrow up when the menu
        // is expanded
        // And arrow down when the menu is collapsed
        val icon = if(isExpanded.value)
            Icons.Filled.KeyboardArrowUp
        else
            Icons.Filled.KeyboardArrowDown


        val shape  = RoundedCornerShape(5.dp)

        // Non-editable text field that opens the list of items
        // And shows selected division & has trailing icon set previously
        Surface(modifier = Modifier.fillMaxWidth(), shape = shape) {
            val isDarkTheme = isSystemInDarkTheme()
            TextField(

                // The value of text field is the latest selected item
                // If there is no division selected an empty text is shown
                value = selectedDivision.value ?: "",

                onValueChange = {selectedDivision.value = it},



               modifier = Modifier
                    .clickable {
                        // Toggles, so a second tap on the field closes an open menu. Taps reach
                        // this handler even though the field is disabled.
                        isExpanded.value = !isExpanded.value
                    }.onGloballyPositioned {
                        // Records the field's measured size in pixels so the menu below can match
                        // its width.
                        divisionFieldSize.value = it.size.toSize()
                    },

                // Disabling the editable
                enabled = false,
                readOnly = false,
                textStyle = TextStyle(
                    color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    fontSize = 17.sp, fontWeight = FontWeight.Medium
                ),
                // Set placeholder that shows the hint
              placeholder ={Text(text = hint)},

                // Set trailing icon (arrow down / arrow up) accordingly
                trailingIcon = {
                    Icon(
                        icon, contentDescription =null,
                        modifier = Modifier.size(30.dp), tint = if (isDarkTheme) Color.White else Color.Black,
                    )
                }, singleLine = true, shape = RoundedCornerShape(5.dp),
                colors = TextFieldDefaults.textFieldColors(
                    disabledTextColor =  if (isSystemInDarkTheme()) Color.White else Color.Black,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )

            )


            // Dropdown list of menu
            DropdownMenu(expanded = isExpanded.value,
                // Set expanded to false
                // when clicked outside the menu
                onDismissRequest = {
                    isExpanded.value = false
                },
                // Set width of the dropdown list of menu
                // same as the width of the division field
                modifier = Modifier.width(
                    with(LocalDensity.current) {
                        // onGloballyPositioned reports pixels, so convert to dp with the current
                        // density. For example, 1080 px at density 3.0 gives a 360 dp menu.
                        divisionFieldSize.value.width.toDp()
                    }
                )
            ) {

                // Menu items that show the list of divisions
                DropDownMenuItems(list, action, selectedDivision, isExpanded)

            }}}
}

/**
 * One item per list entry, labelled with action(item, false). A tap stores that label in
 * selectedDivision, closes the menu and then calls action(item, true).
 */
@Composable
fun DropDownMenuItems(
    list: List<Any>,
    action: (Any, Boolean) -> String,
    selectedDivision: MutableState<String>,
    isExpanded: MutableState<Boolean>
) {
    list.forEach { item ->
        DropdownMenuItem(onClick = DropDownMenuItemClick(action, item, selectedDivision, isExpanded)) {
            Text(text = action(item, false))
        }
    }
}
