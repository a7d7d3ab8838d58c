package com.torrimex.smartpm.modules.settings.permissions

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.R

/**
 * Box content of the camera permission card (its button asks for or opens the camera permission).
 */
class CameraPermissionBoxContent (private val vm: PermissionListVM, private val context: Context, private val askPermissions : MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp)
        ) {
            // The text sits at the start edge, opposite the button.
            Text(text = "Camera Permissions", modifier = Modifier
                    .align(Alignment.CenterStart),
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                ))
            // Colour follows isCameraDenied, as the label does: red while false, purple_700 once true.
            // collectAsState subscribes during composition, so a change recomposes the button.
            Button(onClick = OpenCameraPermissionAction(vm, context, askPermissions), modifier = Modifier
                .height(37.dp)
                .align(Alignment.CenterEnd),
                colors = ButtonDefaults.buttonColors(if(!vm.isCameraDenied.collectAsState().value) Color.Red else colorResource(
                    id = R.color.purple_700))
                , content = { CameraPermissionButtonLabel(vm)(this) }
            )

        }
    }
}
