package com.torrimex.smartpm.modules.settings.permissions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

class PermissionLocationLabel(private val vm: PermissionListVM) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Collecting the state here recomposes the label whenever isLocationDenied changes, so
        // the text follows the current permission state.
        val text = if(!vm.isLocationDenied.collectAsState().value) "Disable" else "Enable"
        Text(text, style = TextStyle(color = Color.White, fontSize = 15.sp))
    }
}
