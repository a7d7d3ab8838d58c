package com.torrimex.smartpm.modules.settings.permissions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The RowScope parameter is unused. The Button content passes its receiver in.
 */
class PushPermissionLabel(private val vm: PermissionListVM) {

    @Composable
    operator fun invoke(scope: RowScope) {

        // "Disable" shows while push is granted, and "Enable" while it is not.
        val buttonLabel = if(!vm.isPushDenied.collectAsState().value) "Disable" else "Enable"

        Text(buttonLabel, style = TextStyle(Color.White, fontSize = 15.sp))

    }


}
