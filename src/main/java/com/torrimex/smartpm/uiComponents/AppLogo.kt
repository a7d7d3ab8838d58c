/*
 * Draws the logo drawable at a fixed size, with the app name string read aloud by screen readers.
 */
package com.torrimex.smartpm.uiComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrimex.smartpm.R

/**
 * The app's logo, shown at the top of the login and home screens.
 */
@Composable
fun AppLogo() {
    // Padding comes before size in the chain, so the image takes 120 dp square, with 100 dp for
    // the picture.
    Image(
        painter = painterResource(id = R.drawable.logo_icon),
        contentDescription = stringResource(id = R.string.app_name),
        modifier = Modifier
            .padding(10.dp)
            .size(100.dp)
    )
}
