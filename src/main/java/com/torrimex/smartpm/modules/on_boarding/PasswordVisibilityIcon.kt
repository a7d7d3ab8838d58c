/*
 * Shows an eye icon button whose drawable follows the shared passwordVisible flag, open when it is
 * true and closed when it is false. The click handler is remembered per flag instance, so a new
 * toggle object is made only when a different state object is passed in.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torrimex.smartpm.R

class PasswordVisibilityIcon(
    private val passwordVisible: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke(
    ) {
        val image =
            if (passwordVisible.value)
                R.drawable.ic_eye_open
            else
                R.drawable.ic_eye_closed

        IconButton(
            onClick = remember(passwordVisible) { ConfirmPasswordVisibilityToggle(passwordVisible) },
            content = { ConfirmPasswordVisibilityIcon(image)() }
        )
    }
}
