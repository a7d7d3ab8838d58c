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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView

/**
 * LazyColumn item content for the letter. The text is read from vm.Letter and changed only through
 * vm.onLetterChange.
 */
class LetterField(
    private val vm: AddNewLeadVM
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {


        LableView(false, "Letter")
        // The field shows vm.Letter, not the raw keystrokes, so input the VM drops or alters is
        // what the user sees. Text is white under the system dark theme and black otherwise.
        TextField(
            value = vm.Letter.value,
            onValueChange = {
                vm.onLetterChange(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            placeholder = { Text("Letter") },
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
            )
        )


    }

}
