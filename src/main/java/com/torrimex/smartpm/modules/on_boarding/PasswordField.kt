/*
 * Renders a labelled password TextField for a lazy-list item, with a trailing eye button that
 * masks or unmasks the text. Edits go to vm.onPasswordChange, and the shown value is read back
 * from vm.password. The visibility flag is local UI state held by remember, so the view model
 * never sees it and it resets to masked when the item leaves composition. The message under the
 * field shows passwordError, which this class only reads.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torrimex.smartpm.R
import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView

class PasswordField(
    private val vm: ContactInfoVM,
    private val passwordError: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Without remember, each recomposition would recreate the flag as false and mask the text
        // again.
        val passwordVisible = remember { mutableStateOf(false) }

        LableView(true, "Password")
        // No validation runs on input here and isError is not passed, so the field never takes
        // error colouring.
        TextField(
            value = vm.password.value,
            onValueChange = {vm.onPasswordChange(it) },
            modifier = Modifier
                .fillMaxWidth(),
            textStyle = TextStyle(
                color = if(isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = { },
            trailingIcon = {
                val icon = if (passwordVisible.isVisible) R.drawable.ic_eye_open else R.drawable.ic_eye_closed
                IconButton(onClick = { passwordVisible.isVisible = !passwordVisible.isVisible }) {
                    // The icon and visualTransformation read the same flag, so they stay in step:
                    // false shows ic_eye_closed over dots, and true shows ic_eye_open over plain
                    // text.
                    Image(painter = painterResource(icon), contentDescription = null)
                }
            },
            visualTransformation = if (passwordVisible.isVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        // Show error message if there is one
        if (passwordError.value.isNotEmpty()) {
            Text(text = passwordError.value, color = Color.Red, fontSize = 12.sp)
        }

    }
    /**
     * This follows the same accessor pattern as ConfirmPasswordVisibilityToggle, and writing value
     * recomposes the icon and the transformation.
     */
    private var MutableState<Boolean>.isVisible: Boolean
        get() = this.value
        set(value) {
            this.value = value
        }
}
