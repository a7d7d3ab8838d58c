/*
 * Holds three composable lambdas, each built once through composableLambdaInstance with its own
 * fixed integer key and stored as a property of a single object. One draws an edit icon in the
 * theme's primary colour, one draws nothing, and one lays out a reply label, a gap and a send icon
 * inside a row.
 */
package com.torrimex.smartpm.modules.note

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The properties are set once when the object is first used, so every reader gets the same lambda
 * instance.
 */
internal object `ComposableSingletons$NoteListViewKt` {

    // Edit icon tinted with the primary colour
    var lambda_1: @Composable () -> Unit = composableLambdaInstance(987782946, false, @Composable {
        Icon(Icons.Default.Edit, contentDescription = null, tint = MaterialTheme.colors.primary)
    }) as @Composable () -> Unit

    /**
     * The body is empty, so calling this lambda emits no UI.
     */
    var lambda_2: @Composable () -> Unit = composableLambdaInstance(1985565387, false, @Composable {
    }) as @Composable () -> Unit

    // Content of the reply button: label, gap and send icon
    var lambda_3: @Composable RowScope.() -> Unit = composableLambdaInstance(-1511416269, false, @Composable fun RowScope.() {
        // The label uses a 20 sp medium-weight style, and the spacer after it puts a 10 dp gap
        // before the icon.
        Text("Reply", style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium))
        Spacer(Modifier.width(10.dp))
        // A null contentDescription marks the icon as decorative, leaving the label as the
        // button's only text.
        Icon(Icons.Default.Send, contentDescription = null)
    }) as @Composable RowScope.() -> Unit
}
