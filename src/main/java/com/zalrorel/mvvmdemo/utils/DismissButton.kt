/*
 * Renders a text button labelled Cancel that calls the supplied onDismiss callback on each click.
 */
package com.zalrorel.mvvmdemo.utils

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun DismissButton(onDismiss: () -> Unit) {
    TextButton(onClick = { onDismiss() }) {
        Text(text = "Cancel")
    }
}
