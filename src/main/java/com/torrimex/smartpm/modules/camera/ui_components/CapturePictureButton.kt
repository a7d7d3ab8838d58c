/*
 * Draws a round shutter-style capture button: a disabled outlined ring around a filled circular
 * button that reports clicks through onClick. One interaction source is shared with the inner
 * button, and its press state drives both the fill color and the ring's content padding. The
 * result is that pressing turns the fill purple and enlarges the inner circle toward the ring.
 */
package com.torrimex.smartpm.modules.camera.ui_components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torrimex.smartpm.R

@Composable
fun CapturePictureButton(
    modifier: Modifier = Modifier,
    onClick: ()->Unit = {}
){

    // Remembered so the same source survives recomposition, since the inner Button emits its press
    // interactions into it.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val isPressed by interactionSource.collectIsPressedAsState()
    val colorBG = if (isPressed) colorResource(R.color.purple_500) else Color.White
    // Padding drops from 4 dp to 2 dp while pressed, so the inner circle grows by 2 dp on each
    // side inside the fixed-size ring.
    val padding: Dp = if (isPressed) 2.dp else 4.dp
    // Disabled outer ring; the inner button handles the click
    OutlinedButton(
        modifier = modifier,
        enabled = false,
        onClick = {},
        contentPadding = PaddingValues(padding),
        shape = CircleShape,
        border = BorderStroke(2.dp, color = colorResource(R.color.purple_500)),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = Color.White
        )
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            interactionSource = interactionSource,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorBG
            ),
        ){}
    }
}

/**
 * Renders the button inside a 125 dp box so it can be checked at a typical size.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCapturePictureButton(){
    Scaffold(
        modifier = Modifier
            .size(125.dp)
            .wrapContentSize()
    ) {
        CapturePictureButton()
    }
}
