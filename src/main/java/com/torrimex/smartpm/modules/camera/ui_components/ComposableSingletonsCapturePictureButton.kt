/*
 * Provides two composable lambdas: one with an empty row-scoped body that draws nothing, and one
 * that shows CapturePictureButton at 100 dp, inset by the PaddingValues it receives.
 */
package com.torrimex.smartpm.modules.camera.ui_components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val lambda1: @Composable RowScope.() -> Unit = {}
val lambda2: @Composable (PaddingValues) -> Unit = {
    CapturePictureButton(
        modifier = Modifier
            .padding(it)
            .size(100.dp)
    )
}
