/*
 * Renders a year item's year as centered, medium-weight 17sp text with 8dp padding, coloured by
 * whether the item is selected. The unselected colour is read from MaterialTheme during
 * composition, so it follows the current theme.
 */
package com.torrimex.smartpm.modules.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.models.local_models.YearItem

internal class YearLabel(private val item: YearItem) {
    @Composable
    operator fun invoke() {
        val year = item.year
        // Only an explicit true gives white; false and null both fall back to the theme's primary
        // colour.
        val color = if (item.selected == true) Color.White else MaterialTheme.colors.primary

        Text(
            text = year,
            modifier = Modifier.padding(8.dp),
            style = TextStyle(
                color = color,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            ),
            textAlign = TextAlign.Center
        )
    }
}
