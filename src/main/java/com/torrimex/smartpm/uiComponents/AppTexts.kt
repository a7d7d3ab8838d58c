package com.torrimex.smartpm.uiComponents

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text sizes of RegularText and BoldBodyText.
 */
enum class TextStyle(val fontSize: TextUnit) {
    Title(20.sp),
    Headline(17.sp)
}

/**
 * Plain text in one of the app's text sizes.
 */
@Composable
fun RegularText(text: String, modifier: Modifier = Modifier, textStyle: TextStyle) {
    Text(text = text, modifier = modifier, fontSize = textStyle.fontSize, fontWeight = FontWeight.Normal)
}

/**
 * Bold text in one of the app's text sizes.
 */
@Composable
fun BoldBodyText(text: String, modifier: Modifier = Modifier, textStyle: TextStyle) {
    Text(text = text, modifier = modifier, fontSize = textStyle.fontSize, fontWeight = FontWeight.Bold)
}
