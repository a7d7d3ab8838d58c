/*
 * Supplies a composable lambda that draws the filled Delete icon tinted red; the getter builds a
 * new lambda each time it is read.
 */
package com.torrimex.smartpm.modules.settings.notification

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val notificationDeleteIcon: @Composable () -> Unit
    get() = {
        Icon(
            Icons.Default.Delete,
            contentDescription = "detete",
            tint = Color.Red
        )
    }
