/*
 * Draws a checkbox as a small bordered square followed by a text label, with a check icon that
 * appears only when checked. It keeps no state of its own. The caller passes the current value and
 * gets the toggled value through the callback, so the box changes only when the caller passes that
 * value back in as checked.
 */
package com.torrimex.smartpm.utils.ui_component_utils

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CheckBoxWithText(
    checked: Boolean,
    checkText: String,
    onCheckedChange: (Boolean) -> Unit,
) {
    // A click anywhere on the row toggles the value; when checked is true, the callback receives
    // false.
    Row(
        modifier = Modifier.clickable { onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The square is 22dp; after the 2dp padding inside the border, 18dp is left for the icon.
        // The square's own clickable takes taps made on it.
        Box(
            modifier = Modifier
                .size(22.dp)
                .border(
                    BorderStroke(
                        1.dp,
                        if (isSystemInDarkTheme()) Color.White else Color.Black
                    ),
                    MaterialTheme.shapes.small
                )
                .padding(2.dp)
                .clickable { onCheckedChange(!checked) },
            contentAlignment = Alignment.Center
        ) {
            // When unchecked, the square stays empty. When checked, the icon's background uses the
            // border colour and its tint uses the opposite colour, which inverts it in both
            // themes.
            if (checked) {
                Icon(
                    imageVector = Icons.Sharp.Check,
                    contentDescription = "Checked Icon",
                    modifier = Modifier
                        .background(
                            if (isSystemInDarkTheme()) Color.White else Color.Black
                        ),
                    tint = if (isSystemInDarkTheme()) Color.Black else Color.White
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        Text(text = checkText)
    }

}
