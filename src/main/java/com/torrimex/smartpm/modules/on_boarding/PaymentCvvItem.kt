/*
 * Renders the CVV row of a lazy payment form: a label, a single-line text field bound to vm.CVV,
 * and a red error line read from a MutableState the caller owns. Text goes through a
 * PaymentCvvChange object to vm.onCVVChange. The field sets no length limit or keyboard type of
 * its own, so it shows whatever that method writes into CVV.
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

internal class PaymentCvvItem(
    private val vm: PaymentScreenVM, private val cvvError: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        LableView(true,"CVV")
        // Both indicator colours are transparent, so the field draws no underline whether or not
        // it has focus. singleLine keeps Enter from adding a newline.
        TextField(
            value = vm.CVV.value,
            onValueChange =  PaymentCvvChange(vm),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = { Text(text = "CVV") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        // A non-empty cvvError shows as 12 sp red text, and an empty string hides the line.
        if (
            cvvError.value.isNotEmpty())
            Text(text = cvvError.value, color = Color.Red, fontSize = 12.sp)
    }
}
