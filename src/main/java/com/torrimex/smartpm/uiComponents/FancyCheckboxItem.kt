/*
 * Lays out a full-width row whose toggleable modifier and inner Checkbox both report through
 * onCheckedChanged. The row only shows isChecked, so nothing changes on screen until the caller
 * passes a new value back in.
 */
package com.torrimex.smartpm.uiComponents

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * A checkbox with its label; a tap on the row or on the box calls onCheckedChanged with the new
 * value. The checked state belongs to the caller.
 */
@Composable
fun FancyCheckboxItem(
    label: String,
    isChecked: Boolean,
    onCheckedChanged: (Boolean) -> Unit
) {
    // toggleable covers the whole row, label included. For example, with isChecked false a tap
    // anywhere calls onCheckedChanged(true).
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = isChecked, onValueChange = onCheckedChanged),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A tap on the box is handled by the Checkbox's own onCheckedChange, which gets the same
        // callback. The checked color follows the theme's primary color.
        Checkbox(
            checked = isChecked,
            onCheckedChange = onCheckedChanged,
            colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.primary)
        )
        Text(
            text = label,
            style = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
