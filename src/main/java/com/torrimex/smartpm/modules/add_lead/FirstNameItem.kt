/*
 * Draws the first-name row of a lazy list: a label, a single-line text field and an optional red
 * error line. The field's text comes from the view model and each edit goes through a
 * FirstNameChange. The error text comes from a MutableState supplied by the caller, so validation
 * happens elsewhere and only its message is shown here.
 */
package com.torrimex.smartpm.modules.add_lead

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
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

/**
 * firstNameError belongs to the caller. This row only reads it, so whatever validates the name
 * must write the message into it.
 */
class FirstNameItem(private val vm: AddNewLeadVM, private val firstNameError: MutableState<String>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Passes true to LableView, where the other rows in this document pass false.
        LableView(true, "First Name")
        // The text comes from vm.FirstName, so typing only shows once onFirstNameChange has
        // updated that state.
        TextField(
            vm.FirstName.value,
            FirstNameChange(vm),
            Modifier
                .fillMaxWidth()
                .padding(5.dp),
            textStyle = TextStyle(
                if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 14.sp, fontWeight = FontWeight.Normal,
            ),
            placeholder = {  },
            singleLine = true, shape = RoundedCornerShape(5.dp), colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent
            )
        )
        // Reading firstNameError.value during composition makes this row recompose when it
        // changes. Setting it to "Required", for example, shows that text in red 12sp under the
        // field, and setting it back to an empty string removes the line.
        if (firstNameError.value.isNotEmpty()) {
            Text(
                text = firstNameError.value,
                color = Color.Red,
                fontSize = 12.sp
            )
        }
    }
}
