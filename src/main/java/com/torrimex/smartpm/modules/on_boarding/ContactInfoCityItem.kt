/*
 * Shows the city entry of the contact-info form, a label and a single-line text field, as a
 * composable function value that the list content calls inside a LazyItemScope item. All state
 * lives in the view model, and the scope argument goes unused.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
 * Its only field is the view model, so rebuilding the item loses no state.
 */
class ContactInfoCityItem(
    private val vm: ContactInfoVM
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        LableView(false,"City")
        // Reads vm.City and sends each edit to onCityChange, so the shown text changes only once
        // that handler writes City back. Text colour follows the system dark setting, and the
        // indicator lines are transparent.
        TextField(
            value = vm.City.value,
            onValueChange = { vm.onCityChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp, horizontal = 0.dp),
            singleLine = true,
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
            },
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
        )
    }
}
