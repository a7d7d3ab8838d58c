/*
 * Supplies one shared draw callback that strokes a thin dashed outline around the whole area it
 * draws behind.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

// Draws a dashed white rounded-rect outline behind the upload photos area.
internal object UploadPhotosDrawBehind : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        with(drawBehind) {
            // With no size, offset or corner radius passed, the shape fills the full draw area
            // with the default zero corner radius, and its dashes alternate 15 pixels drawn and 15
            // skipped.
            drawRoundRect(
                color = Color.White,
                style = Stroke(
                    width = 1f,
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(15F, 15F),
                        0f
                    )
                )
            )
        }
    }

}
