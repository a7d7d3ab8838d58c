/*
 * Draws the given drawable resource id as a composable image.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

class ConfirmPasswordVisibilityIcon(private val image: Int) : @Composable ()-> Unit {
    @Composable
    override fun invoke() {
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(painter = painterResource(image), contentDescription = null)
    }
}
