/*
 * Shows a looping loading indicator in which four circles grow and fade out behind a fixed
 * circular icon. Each circle has its own Animatable, driven from 0 to 1 by a coroutine that starts
 * one second after the previous circle's. The composable reads the current values when it
 * recomposes and turns each one into a scale and an alpha in a graphics layer.
 */
package com.torrimex.smartpm.uiComponents

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torrimex.smartpm.R
import kotlinx.coroutines.delay

@Composable
fun AppLoader(
    iconSize: Dp = 30.dp,
    waveSize: Dp = 20.dp
) {
    // Each Animatable is remembered separately so its progress survives recomposition; remember is
    // matched by call position, so this list must keep a fixed length.
    val animatables = listOf(
        remember { Animatable(0.0f) },
        remember { Animatable(0.0f) },
        remember { Animatable(0.0f) },
        remember { Animatable(0.0f) }
    )

    // Each cycle lasts 4000 ms and restarts from 0 rather than reversing, so a ripple snaps back
    // to small and opaque.
    val animationSpec = infiniteRepeatable<Float>(
        animation = tween(4000, easing = FastOutLinearInEasing),
        repeatMode = RepeatMode.Restart
    )

    animatables.forEachIndexed { index, animatable ->
        LaunchedEffect(animatable) {
            // Indices 0 to 3 wait 0, 1, 2 and 3 seconds, so with a 4-second cycle the ripples stay
            // a quarter cycle apart. Because the effect is keyed on the animatable, it starts once
            // and is not relaunched on recomposition.
            delay(index * 1000L)
            animatable.animateTo(
                targetValue = 1f, animationSpec = animationSpec
            )
        }
    }

    // Reading value during composition makes the composable recompose as the animations advance.
    val animateFloat = animatables.map { it.value }

    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier.align(Alignment.CenterHorizontally)
        ) {
            animateFloat.forEach { animateFloat ->
                Box(
                    modifier = Modifier
                        .size(waveSize)
                        .align(Alignment.Center)
                        .graphicsLayer {
                            // At 0.5 the scale is 1 + 0.5 × 4 = 3, so a 20 dp wave draws at 60 dp;
                            // at 1 it reaches 5× while alpha falls to 0. Layer scaling leaves the
                            // layout size unchanged.
                            scaleX = 1 + animateFloat * 4
                            scaleY = 1 + animateFloat * 4
                            alpha = 1 - animateFloat
                        }
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                color = MaterialTheme.colors.primary,
                                shape = CircleShape
                            )
                    )
                }
            }
            // Declared after the waves so it draws on top of them at the center.
            Box(
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.Center)
                    .background(
                        color = MaterialTheme.colors.primary,
                        shape = CircleShape
                    )
            ) {
                Image(
                    modifier = Modifier
                        .size(iconSize)
                        .clip(CircleShape),
                    painter = painterResource(id = R.drawable.sync_logo),
                    contentDescription = null
                )
            }
        }
    }
}
