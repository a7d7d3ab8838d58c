/*
 * Renders a text button labelled OK that calls the supplied onConfirm callback on each click.
 */
package com.zalrorel.mvvmdemo.utils

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun ConfirmButton(onConfirm: () -> Unit) {
    TextButton(onClick = { onConfirm() }) {
        Text(text = "OK")
    }
}
