/*
 * Draws the ic_back_arrow drawable at 25 by 25 dp, recoloured so it contrasts with the system
 * theme.
 */
package com.torrimex.smartpm.modules.settings.camera_settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torrimex.smartpm.R

@Composable
internal fun CameraBackIcon(){
    // The tint is chosen from isSystemInDarkTheme on each composition, white in dark mode and
    // black otherwise. The null content description leaves the image without an accessibility
    // label.
    Image(painter = painterResource(R.drawable.ic_back_arrow),null, modifier = Modifier
        .width(25.dp)
        .height(25.dp), colorFilter = ColorFilter.tint(if (isSystemInDarkTheme()) Color.White else Color.Black))
}
