/*
 * Draws the ic_export drawable as a 25 dp white icon, the same size and tint as the delete icon.
 */
package com.torrimex.smartpm.modules.photo.photo_list

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.torrimex.smartpm.R

@Composable
internal fun ExportIcon(){
    Icon(
        painter = rememberAsyncImagePainter(model = R.drawable.ic_export),
        contentDescription = "export",
        modifier = Modifier.size(25.dp),
        tint = Color.White
    )
}
