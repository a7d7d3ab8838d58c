/*
 * Draws the last-name entry of a lazy list: a label, a single-line text field bound to
 * ContactInfoVM, and a red error line. The field shows vm.lastName and sends each edit to
 * onLastNameChange, so the VM decides what ends up displayed. The error text lives in a
 * MutableState passed in by the caller, so this item only reads it.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView

// List item with the last name field and its validation error.
internal class ContactInfoLastNameItem(
    private val vm: ContactInfoVM,
    private val lastNameError: MutableState<String>,
) {
    /**
     * The error message is owned by the caller (the submit action), which clears it to an empty
     * string when the field passes.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        LableView(true, "Last Name")
        // Each keystroke goes to onLastNameChange, and the field redraws from vm.lastName
        // afterwards, so input the VM does not store does not appear.
        TextField(
            value = vm.lastName.value,
            onValueChange = {
                vm.onLastNameChange(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp, fontWeight = FontWeight.Normal
            ),
            placeholder = { Text("Last Name") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                unfocusedIndicatorColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
            ),
        )
        // An empty message draws nothing, so no space is reserved below the field until an error
        // is set.
        if (lastNameError.value.isNotEmpty()) {
            Text(
                lastNameError.value,
                color = Color.Red,
                fontSize = 12.sp,
            )
        }
    }
}
