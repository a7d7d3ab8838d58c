package com.torrimex.smartpm.uiComponents

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.sp

/**
 * Shows note and reply bodies, which the server sends as HTML, with their formatting (bold,
 * italic, links, line breaks) instead of the raw tags.
 */
@Composable
fun HtmlText(text: String, modifier: Modifier = Modifier) {
    val annotated = remember(text) { AnnotatedString.fromHtml(text) }
    Text(text = annotated, modifier = modifier, style = TextStyle(fontSize = 16.sp))
}
