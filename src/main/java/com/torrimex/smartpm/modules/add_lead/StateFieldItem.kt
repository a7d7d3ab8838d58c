/*
 * Draws the required State input row: a label, a text field bound to vm.State whose edits go
 * through StateChangeHandler, and a red error line below it. The error text lives in a
 * MutableState owned by the caller and written by ValidateAndSubmitAction. A failed submit makes
 * the message appear here, and a later passing check clears it.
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
 * stateError holds an empty string when there is no error; any other value is shown word for word.
 */
class StateFieldItem(
    private val vm: AddNewLeadVM,
    private val stateError: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LableView(true, "State")
        // The shown text comes from vm.State, so typed input appears only once the VM updates that
        // state.
        TextField(
            value = vm.State.value,
            onValueChange = StateChangeHandler(vm),
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            placeholder = { Text(text = "State") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            shape = RoundedCornerShape(5.dp),
            textStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            ),
        )
        // Example: after a submit with a blank State, stateError holds "State Name is required"
        // and this renders it in 12sp red; once it is reset to empty, the Text is not composed at
        // all.
        if (stateError.value.isNotEmpty()) {
            Text(
                text = stateError.value,
                color = Color.Red,
                fontSize = 12.sp,
            )
        }
    }
}
