/*
 * Defines two icon composables, a back arrow and an add icon. Both tint their drawable white in
 * the system dark theme and black otherwise. Neither sets a content description.
 */
package com.torrimex.smartpm.modules.leads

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
 * Back-arrow icon, sized 25 by 25 dp.
 */
val lambda1: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_back_arrow),
        contentDescription = null,
        modifier = Modifier
            .width(25.dp)
            .height(25.dp),
        colorFilter =
        ColorFilter
            .tint(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black
            )
    )
}

/**
 * Add icon, sized 30 by 30 dp, with the same dark-theme tint rule.
 */
val lambda2: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_add),
        contentDescription = null,
        modifier = Modifier
            .width(30.dp)
            .height(30.dp),
        colorFilter =
        ColorFilter
            .tint(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black
            )
    )
}
