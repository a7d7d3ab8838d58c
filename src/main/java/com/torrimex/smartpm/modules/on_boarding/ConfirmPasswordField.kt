/*
 * Renders the confirm-password entry of a lazy list: a label, a text field bound to
 * vm.confirmPassword, and an optional error line. Edits go to the view model through
 * ConfirmPasswordChange, and the trailing PasswordVisibilityIcon shares a locally remembered
 * visibility flag that decides whether the text is masked. The error message lives in a
 * MutableState owned by the caller, so whatever validates the passwords sets it and this
 * composable only displays it.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView

/**
 * confirmPasswordError is read during composition, so any change the caller writes to it triggers
 * a recomposition that shows or hides the message.
 */
class ConfirmPasswordField(
    private val vm: ContactInfoVM,
    private val confirmPasswordError: MutableState<String>,
) : @Composable (LazyItemScope) -> Unit
{
    @Composable
    override fun invoke(
        ColumnScope: LazyItemScope
    ) {
        LableView(true,"Confirm Password")
        // The flag starts false, so the password is masked until the icon is tapped; remember
        // keeps it across recompositions, but it resets whenever this item leaves composition.
        val passwordVisible = remember { mutableStateOf(false) }
        // The field only shows vm.confirmPassword, so each keystroke appears only after
        // ConfirmPasswordChange updates the view model.
        TextField(
            value = vm.confirmPassword.value,
            onValueChange = ConfirmPasswordChange(vm),
            modifier = Modifier
                .fillMaxWidth(),

            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            shape = RoundedCornerShape(5.dp),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) {
                    Color.White
                } else {
                    Color.Black
                },
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
            ),
            placeholder = { Text(text = "Confirm Password") },
            trailingIcon = { PasswordVisibilityIcon(passwordVisible)() },
            singleLine = true,
            visualTransformation = if (passwordVisible.value)
                VisualTransformation.None
            else
                PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password
            ),
        )

        // An empty string means no error: nothing is drawn and no space is left below the field,
        // while any non-empty text is shown in small red type.
        if (confirmPasswordError.value.isNotEmpty())
            Text(
                text = confirmPasswordError.value,
                color = Color.Red,
                fontSize = 12.sp
            )
    }
}
