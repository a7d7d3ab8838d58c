package com.torrimex.smartpm.modules.settings.permissions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Button's label for the camera permission.
 */
class CameraPermissionButtonLabel(private val vm: PermissionListVM) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Collected as state, so the label recomposes when isCameraDenied changes: "Disable"
        // while false, "Enable" while true. White text relies on the coloured button.
        Text(text = if (!vm.isCameraDenied.collectAsState().value) "Disable" else "Enable", style = TextStyle(color = Color.White, fontSize = 15.sp))
    }

}
