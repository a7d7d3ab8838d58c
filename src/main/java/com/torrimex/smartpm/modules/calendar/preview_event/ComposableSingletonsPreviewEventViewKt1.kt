/*
 * Holds one shared composable that draws the back arrow drawable at a fixed 25 by 25 dp, with no
 * content description.
 */
package com.torrimex.smartpm.modules.calendar.preview_event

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

/**
 * The lambda is created once as a field of this object, so every caller reuses it, but the tint is
 * still picked at composition: white in dark mode, black otherwise.
 */
internal object ComposableSingletonsPreviewEventViewKt1 {
    // Back arrow icon, tinted to contrast with the system theme
    val `lambda-1`: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.ic_back_arrow),
            null,
            Modifier.width(25.dp).height(25.dp),
            colorFilter = ColorFilter.tint(if (isSystemInDarkTheme()) Color.White else Color.Black)
        )
    }
}
