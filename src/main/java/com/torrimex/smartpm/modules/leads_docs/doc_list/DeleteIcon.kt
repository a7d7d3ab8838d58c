/*
 * Draws the Material delete glyph, always tinted red whatever the active theme.
 */
package com.torrimex.smartpm.modules.leads_docs.doc_list

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun DeleteIcon() {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = null,
        tint = Color.Red
    )
}
