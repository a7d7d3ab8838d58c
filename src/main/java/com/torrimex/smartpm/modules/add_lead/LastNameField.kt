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
 * LazyColumn item content: an instance is invoked with the LazyItemScope of its item.
 * The text lives in vm; the error message lives in lastNameError, which the caller owns.
 */
class LastNameField(
    private val vm: AddNewLeadVM,
    private val lastNameError: MutableState<String>
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {

        LableView(true, "Last name")
        // A controlled field: it shows only vm.LastName, so a keystroke appears only after the
        // vm.onLastNameChange writes it back.
        TextField(
            value = vm.LastName.value,
            onValueChange = { vm.onLastNameChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            placeholder = { Text("Last name") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledTextColor = Color.LightGray
            ),
            shape = RoundedCornerShape(5.dp),

            textStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            ),
        )

        // An empty string means no error. Any other value is shown in red under the field.
        if (lastNameError.value.isNotEmpty())
            Text(
                lastNameError.value,
                color = Color.Red,
                fontSize = 12.sp,
            )


    }
}
