/*
 * Draws the state entry of the contact form as a label and a single-line text field. The field is
 * controlled by the view model: it shows vm.State.value and passes each edit to vm.onStateChange,
 * so typed text appears only after that state updates. It has no error line of its own.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView

// List item with the state field.
internal class ContactInfoStateItem(
    private val vm: ContactInfoVM,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        // Passes false as the first argument, where the first-name item passes true.
        LableView(false, "State")
        // Text color follows the system dark theme, white or black, and both indicator colors are
        // transparent so the underline is invisible.
        TextField(
            value = vm.State.value,
            onValueChange = {
                vm.onStateChange(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp, fontWeight = FontWeight.Normal
            ),
            placeholder = { Text("State") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                unfocusedIndicatorColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
            ),
        )
    }
}
