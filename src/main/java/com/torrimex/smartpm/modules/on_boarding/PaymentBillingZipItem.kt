/*
 * Renders the billing zip code row of a lazy payment form: a label, a single-line text field bound
 * to vm.Zip, and an optional red error line. Each keystroke goes through a PaymentBillingZipChange
 * object to vm.onBillingZipChange. The field shows the edit only once that call updates Zip.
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
 * Matches the composable content type of a lazy list item, so an instance can be passed to item
 * directly.
 */
internal class PaymentBillingZipItem(
    private val vm: PaymentScreenVM, private val billingzipError: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        LableView(true,"Billing Zip code")
        TextField(
            value = vm.Zip.value,
            onValueChange =  PaymentBillingZipChange(vm),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = { Text(text = "Billing Zip code") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        // The caller owns this error state and this row only reads it. Setting it to a message
        // shows 12 sp red text below the field, and setting it back to an empty string removes the
        // line on the next recomposition.
        if (
            billingzipError.value.isNotEmpty())
            Text(text = billingzipError.value, color = Color.Red, fontSize = 12.sp)
    }
}
