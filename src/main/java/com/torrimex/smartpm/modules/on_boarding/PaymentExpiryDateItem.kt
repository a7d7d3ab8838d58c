/*
 * Renders the expiry date row of a lazy payment form: a label, a single-line text field bound to
 * vm.ExpiryDate, and a red error line. Edits flow through a PaymentExpiryDateChange object into
 * vm.onExpiryDateChange. The field adds no mask or separator of its own, so the date appears in
 * whatever format that method writes back into ExpiryDate. The error text comes from
 * expiryDateError, which the caller owns and updates.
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

/**
 * Fits the composable content type of a lazy list item, so an instance can be passed directly to a
 * lazy list's item.
 */
internal class PaymentExpiryDateItem(
    private val vm: PaymentScreenVM, private val expiryDateError: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        LableView(true,"Expiry Date")
        // Shows vm.ExpiryDate.value, so edits appear only once that state changes. Text colour
        // follows the system dark setting, not the app theme.
        TextField(
            value = vm.ExpiryDate.value,
            onValueChange =  PaymentExpiryDateChange(vm),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = { Text(text = "Expiry Date") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        // A non-empty expiryDateError adds a 12 sp red line under the field. An empty string
        // leaves only the label and the field.
        if (
            expiryDateError.value.isNotEmpty()
        )
            Text(text = expiryDateError.value, color = Color.Red, fontSize = 12.sp)
    }
}
