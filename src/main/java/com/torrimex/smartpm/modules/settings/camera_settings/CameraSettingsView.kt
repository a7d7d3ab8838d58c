/*
 * Shows a screen that binds the back camera to the lifecycle, reads the sizes it supports and lets
 * the user pick one from a two-column grid. CameraSettingView builds preview, capture and analysis
 * use cases, then a LaunchedEffect runs cameraSetup. cameraSetup binds them and pushes the
 * resolution list into the view model. The grid reads that list back from the view model and sends
 * each tap to changeResolution. NavHeader's back arrow writes a flag into the previous back stack
 * entry before navigating up. The grid stays empty until binding succeeds, because the list is
 * filled only after bindToLifecycle returns.
 */
package com.torrimex.smartpm.modules.settings.camera_settings

import android.content.Context
import android.util.Log
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.models.local_models.CameraResolutionModel
import com.torrimex.smartpm.utils.getCameraProvider
import com.torrimex.smartpm.utils.getExecutor
import com.zalrorel.mvvmdemo.utils.Utilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CameraSettingView(navController: NavHostController, vm: CameraSettingsVM = hiltViewModel()){
    // Picks a text colour that contrasts with the system theme: white in dark mode, black in light
    // mode.
    val lightDarkColor: Color = if(isSystemInDarkTheme()) Color.White else Color.Black
    // Runs on every recomposition, so the view model is handed the same controller again each time
    // the screen redraws.
    vm.setNavController(navController)
    // The top bar is driven by the view model, and contentPadding is applied below so the content
    // does not slide under the bar.
    Scaffold(topBar = { MainTopBar(vm) }) { contentPadding ->
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val coroutineScope = rememberCoroutineScope()
        // Remembered so the instance survives recomposition; the instance captured by the first
        // effect run is the one bound to the camera.
        var previewUseCase by remember { mutableStateOf<UseCase>(Preview.Builder().build()) }
        // Asks for a fixed target size with latency-minimising capture; CameraX picks the closest
        // size the device supports.
        var imageCaptureUseCase by remember {
            mutableStateOf(
                ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetResolution(Size(2136, 4624))
                    .build()
            )
        }
        // Not remembered, so each recomposition builds a fresh ImageAnalysis, but only the
        // instance captured when the effect first ran is bound.
        val imageAnalysisUseCase: ImageAnalysis = ImageAnalysis.Builder()
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build().also {
                // Each frame is closed at once; ImageAnalysis delivers no further frames until the
                // previous ImageProxy is closed.
                it.setAnalyzer(getExecutor(context), { imageProxy ->
                    imageProxy.close()
                })
            }
        // Never reassigned here, so the screen always binds the default back camera.
        val selector by
            remember { mutableStateOf<CameraSelector>(CameraSelector.DEFAULT_BACK_CAMERA) }

        // Keyed on the remembered scope, which stays the same object, so setup runs once while
        // this composable stays in composition.
        LaunchedEffect(coroutineScope) {
            cameraSetup(
                coroutineScope = coroutineScope,
                context = context,
                lifecycleOwner = lifecycleOwner,
                imageAnalysisUseCase = imageAnalysisUseCase,
                cameraSettingsVM = vm,
                lensFacing = selector,
                previewUseCase = previewUseCase,
                imageCaptureUseCase = imageCaptureUseCase
            )
        }

        Box(modifier = Modifier.padding(contentPadding)) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp)
            ) {
                NavHeader(navController)
                Text(
                    text = "Supported Resolutions",
                    color = lightDarkColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(20.dp))

                LazyColumn {
                    // Pairs the resolutions for two columns, e.g. five entries give rows of 2, 2
                    // and 1; an empty list gives no rows at all.
                    val rows = vm.camResolutionList.value.chunked(2)

                    rows.forEach { row ->
                        item {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 4.dp),
                                horizontalArrangement = Arrangement.SpaceEvenly // This will space them evenly and center them
                            ) {
                                // The tapped model is passed unchanged to changeResolution, and
                                // the selected one is highlighted.
                                row.forEach { text ->
                                    Box(
                                        modifier = Modifier
                                            .weight(1f, fill = false) // Allows items to shrink if they need to
                                            .fillMaxWidth(0.5f) // Each item takes up 50% of the available width
                                            .padding(horizontal = 4.dp) // Add some horizontal padding for better spacing
                                            .clickable { vm.changeResolution(text) },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // A selected entry is drawn in yellow; the others keep the
                                        // default colour.
                                        Text(
                                            text = text.title,
                                            style = TextStyle(
                                                textAlign = TextAlign.Center,
                                                fontWeight = FontWeight.SemiBold,
                                                fontSize = 18.sp,
                                                color = if (text.selected) Color.Yellow else Color.Unspecified
                                            )
                                        )
                                    }
                                }
                                // In case the row has less than 2 items, fill the space
                                repeat(2 - row.size) {
                                    // For a one-item last row this runs once (2 − 1 = 1), so a
                                    // weighted spacer holds the empty half of the row.
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                            // Sits inside the same lazy item, so a divider follows every row,
                            // including the last.
                            Divider()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Binds the use cases to the lifecycle so the camera opens, then hands its supported JPEG sizes
 * to the view model as the resolution list. A bind failure is logged and leaves the list as it is.
 */
private fun cameraSetup(
    coroutineScope: CoroutineScope,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    imageAnalysisUseCase: ImageAnalysis,
    cameraSettingsVM: CameraSettingsVM,
    lensFacing: CameraSelector,
    previewUseCase: UseCase,
    imageCaptureUseCase: ImageCapture
) {
    coroutineScope.launch {
        try {
            // An exception from getting the provider or from binding is caught below, so the
            // coroutine ends without updating the list.
            val cameraProvider = context.getCameraProvider()
            // Clears earlier bindings first, so that binding these three use cases together does
            // not conflict with ones already bound.
            cameraProvider.unbindAll()
            // Binding to the lifecycle owner lets CameraX open and close the camera as that owner
            // starts and stops. The returned Camera is what the supported sizes are read from.
            val camera = cameraProvider.bindToLifecycle(
                lifecycleOwner, lensFacing, previewUseCase, imageCaptureUseCase, imageAnalysisUseCase
            )
            // Each size becomes a model titled width "x" height, e.g. 4000 by 3000 gives
            // "4000x3000", with width and height kept as numbers.
            cameraSettingsVM.updateSupportedList(Utilities.getSupportedResolutions(camera).map {
                CameraResolutionModel(title = "${it.width}x${it.height}", width = it.width, height = it.height)
            })
        } catch (exc: Exception) {
            Log.e("CameraSettings", "Failed to bind camera use cases", exc)
        }
    }
}

/**
 * Lays out the back arrow and the title in an 80dp row, weighted 1 to 12 so the title gets twelve
 * thirteenths of the width.
 */
@Composable
fun NavHeader(
    navController: NavHostController
) {
    Box(
        modifier = Modifier
            .height(80.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The safe-call chain means nothing is stored when there is no previous entry, yet
            // navigateUp still runs. The flag is the string "true" under "resolution_changed".
            IconButton(
                modifier = Modifier
                    .weight(1f),
                onClick = {
                    // Report the result to the previous screen before going back
                    navController.previousBackStackEntry?.savedStateHandle?.set("resolution_changed", "true")
                    navController.navigateUp()
                }
            ) {
                // With no content description, accessibility services have no label to read for
                // this arrow.
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
            Text(
                modifier = Modifier
                    .weight(12f),
                text = "Camera Resolutions",
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Renders the screen with a fresh nav controller and the default view model argument.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun CameraSettingPreview(){
    CameraSettingView(rememberNavController())
}
