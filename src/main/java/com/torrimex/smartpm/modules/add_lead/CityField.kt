/*
 * Renders a label, a city text field bound to the view model's City value, and a red validation
 * line under it. Edits travel through CityChange to onCityChange. The error message comes from a
 * MutableState that the caller owns and sets.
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

/** Lazy list item with the city input and its validation message. */
class CityField internal constructor(private val vm: AddNewLeadVM, private val cityError: MutableState<String>) {
    /**
     * Reading cityError.value here ties this item's recomposition to that state, so the caller can
     * show or clear the message by assigning it.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        LableView(
            true,
            "City"
        )
        // The displayed text is whatever vm.City.value holds at composition, so input shows only
        // once onCityChange updates City.
        TextField(
            value = vm.City.value,
            onValueChange = CityChange(vm),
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
            placeholder = { Text("City") },
        )
        // Only non-empty text counts as an error: "" renders no message row, while "Required"
        // would appear in 12sp red.
        if (cityError.value.length > 0) {
            Text(
                text = cityError.value,
                fontSize = 12.sp,
                color = Color.Red
            )
        }
    }
}
