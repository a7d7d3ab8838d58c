/*
 * Provides two fixed pieces of composable content: a bold black 18sp "Select Project" title and a
 * bold white centred 18sp "Done" label. The builder functions create each block, and the object
 * wraps each one in composableLambdaInstance a single time. Readers of the object's properties
 * therefore get the same instance on every access.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.project

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

internal fun ProjectViewLambda1(): @Composable () -> Unit {
    return {
        Text(
            "Select Project",
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        )
    }
}

/**
 * The RowScope receiver lets this block be passed as a Material Button's content, which runs
 * inside a row.
 */
internal fun ProjectViewLambda2(): @Composable RowScope.() -> Unit {
    return {
        Text(
            "Done",
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
    }
}

// Shared composable lambda instances, keyed by their composition group keys
object `ComposableSingletons$ProjectViewKt` {
    /**
     * Initialised once, on first access of the object. The cast gives the wrapped instance back
     * its declared function type.
     */
    internal val `lambda-1`: @Composable () -> Unit =
        composableLambdaInstance(-415337662, false, ProjectViewLambda1()) as @Composable () -> Unit

    internal val `lambda-2`: @Composable RowScope.() -> Unit =
        composableLambdaInstance(205012516, false, ProjectViewLambda2()) as @Composable RowScope.() -> Unit
}
