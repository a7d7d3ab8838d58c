/*
 * Draws the Material filled Delete vector as a 25 dp icon tinted white, with "delete" as its
 * accessibility description.
 */
package com.torrimex.smartpm.modules.photo.photo_list

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun DeleteIcon() {
    // The tint is fixed white and does not follow the system dark theme.
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = "delete",
        modifier = Modifier.size(25.dp),
        tint = Color.White
    )
}
