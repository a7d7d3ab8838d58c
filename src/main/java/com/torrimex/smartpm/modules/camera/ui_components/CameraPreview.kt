/*
 * Embeds a CameraX PreviewView in Compose and hands the caller a Preview use case already wired to
 * that view's surface. Nothing here binds the use case to a camera; that is left to whatever
 * onUseCase does with it.
 */
package com.torrimex.smartpm.modules.camera.ui_components

import android.view.ViewGroup
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    scaleType: PreviewView.ScaleType = PreviewView.ScaleType.FILL_CENTER,
    onUseCase: (UseCase) -> Unit = {}
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            PreviewView(context).apply {
                this.scaleType = scaleType
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // This runs inside the factory, which executes when the view is created, not on
                // recomposition, so onUseCase gets one Preview per view instance.
                onUseCase(
                    Preview.Builder().build().also {
                        it.setSurfaceProvider(surfaceProvider)
                    }
                )
            }
        }
    )
}
