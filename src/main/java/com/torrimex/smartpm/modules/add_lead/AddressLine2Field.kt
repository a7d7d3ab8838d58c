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

/** Lazy list item with the optional job address line 2 input. */
class AddressLine2Field internal constructor(private val vm: AddNewLeadVM) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        LableView(
            false,
            "Job Address Line 2"
        )
        // Because the field shows only the value passed in, typed text appears only once
        // onAddress2Change changes AddAddress2. A new AddressLine2Change is created on each
        // composition.
        TextField(
            value = vm.AddAddress2.value,
            onValueChange = AddressLine2Change(vm),
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            shape = RoundedCornerShape(5.dp),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            ),
            singleLine = true,
            placeholder = { Text("Job Address Line 2") },
        )
    }
}
