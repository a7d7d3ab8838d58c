/*
 * Draws the first-name entry of the contact form: a label, a single-line text field bound to the
 * view model, and an error line beneath it. Text flows out through vm.onFirstnameChange and back
 * in through vm.firstName. The error message comes from a shared MutableState that this item only
 * reads.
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

// List item with the first name field and its validation error.
internal class ContactInfoFirstNameItem(
    private val vm: ContactInfoVM,
    private val firstNameError: MutableState<String>,
) {
    /**
     * Emits its pieces directly into the caller's item layout, in order, without a wrapping layout
     * of its own.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        LableView(true, "First Name")
        // Controlled field: it always shows vm.firstName.value, so an edit appears only once
        // onFirstnameChange updates that value.
        TextField(
            value = vm.firstName.value,
            onValueChange = {
                vm.onFirstnameChange(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp, fontWeight = FontWeight.Normal
            ),
            placeholder = { Text("First Name") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                unfocusedIndicatorColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
            ),
        )
        // An empty string means no error; a message such as "First Name is required" shows in
        // small red text under the field.
        if (firstNameError.value.isNotEmpty()) {
            Text(
                firstNameError.value,
                color = Color.Red,
                fontSize = 12.sp,
            )
        }
    }
}
