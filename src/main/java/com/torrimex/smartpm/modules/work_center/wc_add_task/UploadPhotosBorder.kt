/*
 * Draws a 1-pixel white dashed rounded rectangle over the whole draw area, for use as a drawBehind
 * border.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal object UploadPhotosBorder : Function1<DrawScope, Unit> {
    override fun invoke(drawBehind: DrawScope) {
        // Dashes are 15 pixels on and 15 off, starting at phase 0. The corner radius is left at
        // its default.
        drawBehind.drawRoundRect(
            color = Color.White, style = Stroke(
                width = 1f, pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(15f, 15f), 0f
                )
            )
        )
    }
}
