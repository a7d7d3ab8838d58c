/*
 * Displays the given message string as a plain Material 3 text element.
 */
package com.zalrorel.mvvmdemo.utils

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ConfirmationMessage(message: String) {
    Text(text = message)
}
