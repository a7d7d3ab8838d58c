/*
 * Renders the card name row of a lazy payment form: a label, a single-line text field bound to
 * vm.Card_Name, and a red error line driven by state the caller owns. The zip, CVV and expiry rows
 * each pass edits through a separate handler class. This row calls vm.onCardNameChange from an
 * inline lambda instead, which makes the same call with the raw text.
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
 * The caller shares cardNameError and writes validation messages into it, while this row only
 * reads it.
 */
internal class PaymentCardNameItem(
    private val vm: PaymentScreenVM,
    private val cardNameError: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        LableView(true,"Name of Card")
        // The field shows vm.Card_Name.value, so typed text appears only after the change handler
        // updates that state.
        TextField(
            value = vm.Card_Name.value,
            onValueChange = { vm.onCardNameChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = { Text(text = "Name of Card") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        // Any non-empty value shows as 12 sp red text beneath the 17 sp input, and an empty string
        // shows nothing.
        if (
            cardNameError.value.isNotEmpty())
            Text(text = cardNameError.value, color = Color.Red, fontSize = 12.sp)
    }
}
