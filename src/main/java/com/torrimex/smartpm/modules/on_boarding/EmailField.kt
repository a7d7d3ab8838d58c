/*
 * Renders a labelled, single-line email TextField as a callable object for a lazy-list item; the
 * LazyItemScope it receives goes unused. Each edit is passed to vm.onCompanyEmailChange and
 * matched against emailPattern, and the result is stored in isValid, which drives the field's
 * error colouring. The displayed text is read back from vm.email, so the field shows whatever the
 * view model holds. The red message below comes from emailError, which this class only reads.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView

class EmailField(
    private val vm: ContactInfoVM,
    private val isValid: MutableState<Boolean>,
    private val emailPattern: Regex,
    private val emailError: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        LableView(true, "Email Id")
        TextField(
            value = vm.email.value,
            onValueChange = {
                vm.onCompanyEmailChange(it)
                isValid.value = emailPattern.matches(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 4.dp),
            textStyle = TextStyle(
                color = if(isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = { },
            isError = !isValid.value,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        // Show error message if there is one
        if (emailError.value.isNotEmpty()) {
            // isValid and emailError are separate states, so the field can be red with no message,
            // or show a message while isValid is true.
            Text(text = emailError.value, color = Color.Red, fontSize = 12.sp)
        }
    }

}
