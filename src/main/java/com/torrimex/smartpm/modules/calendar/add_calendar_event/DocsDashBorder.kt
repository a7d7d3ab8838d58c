/*
 * Draws a dashed outline over the whole draw area in the given colour, 2px wide, dashes 18px on
 * and 15px off. With no corner radius given, drawRoundRect uses zero, so the corners are square.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class DocsDashBorder(
    private val dashColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRoundRect(
            color = dashColor,
            style = Stroke(
                width = 2f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(18f, 15f), 0f)
            )
        )
    }
}
