/*
 * Builds the camera screen in Jetpack Compose. CameraView wraps CameraCapture, which asks for the
 * camera, media and location permissions; once they are granted, it starts location tracking and
 * shows MakeCamera with the preview and its controls. The lens choice, flash menu and capture
 * counter are local UI state, while the capture use case, image list, selection limit, resolution
 * and GPS flag live in the shared CameraVM. The camera is rebound through
 * launchCameraWithConstraints when launchCameraEvents emits or the lens is flipped. A shutter
 * press runs captureAndSaveImage off the main thread, and selectionDone hands the collected files
 * back to the previous destination and navigates up.
 */
package com.torrimex.smartpm.modules.camera

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.modules.camera.ui_components.CameraPreview
import com.torrimex.smartpm.modules.camera.ui_components.CapturePictureButton
import com.torrimex.smartpm.modules.camera.ui_components.DeviceOrientation
import com.torrimex.smartpm.modules.camera.ui_components.listOfAspectRatio
import com.torrimex.smartpm.modules.camera.ui_components.rememberDeviceOrientation
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.utils.getExecutor
import com.torrimex.smartpm.utils.permission.RequestMultiplePermissions
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.io.File
import java.io.FileOutputStream

/**
 * Entry composable for the camera route. The system back gesture is routed through selectionDone,
 * so leaving the screen hands back the pictures taken instead of simply popping the screen.
 */
@Composable
fun CameraView(
    navController: NavHostController,
    vm: CameraVM = hiltViewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    BackHandler {
        selectionDone(navController, vm)
    }
    // Keyed on the context, so it runs when the screen enters composition and is not restarted by
    // ordinary recompositions.
    LaunchedEffect(key1 = context){
        checkResolutionChanged(navController, vm)
    }
    Scaffold { it ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(it)) {
            CameraCapture(vm, navController)
        }
    }
}

/**
 * NavBackStackEntry.savedStateHandle is not nullable, so after the safe call this test fails only
 * when there is no previous entry. When the camera is the first destination, nothing is refreshed.
 */
fun checkResolutionChanged(navController: NavHostController, cameraVM: CameraVM){
    val navBackStackEntry = navController.previousBackStackEntry
    if (navBackStackEntry?.savedStateHandle != null) {
        // Refresh the camera page
        cameraVM.refreshPage()
    }
}

/**
 * Result handoff shared by the system back, the Back control and single-image captures. It stores
 * a fresh list copied from the VM's list under "images_list", so later removals in the VM don't
 * change what the caller received, and it sets "type" to "camera". navigateUp runs even when there
 * is no previous entry, in which case nothing is handed over.
 */
fun selectionDone(navHostController: NavHostController, cameraVM: CameraVM){
    val navBackStack = navHostController.previousBackStackEntry
    if(navBackStack?.savedStateHandle != null){
        navBackStack.savedStateHandle["images_list"] = cameraVM._imagesList.value.toMutableList()
        navBackStack.savedStateHandle["type"] = "camera"
    }
    navHostController.navigateUp()
}

/**
 * Requests every listed permission together. Only the content lambda shows the camera; the lambda
 * passed for the not-granted case is empty and draws nothing.
 */
@Composable
fun CameraCapture(
    cameraVM: CameraVM,
    navController: NavHostController
){
    val context = LocalContext.current
    // From Android 13 (TIRAMISU), READ_MEDIA_IMAGES takes the place of the storage read and write
    // permissions. The camera permission and the three location permissions are requested on every
    // API level.
    val permissions = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
        arrayListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_MEDIA_LOCATION
        )
    }else{
        arrayListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_MEDIA_LOCATION
        )
    }
    RequestMultiplePermissions(
        permissions = permissions,
        context = context,
        permissionNotAvailableContent = {},
        content = {
            Log.e("CameraView","Allowed")
            // The first location result launches the camera.
            LaunchedEffect(Unit) {
                // Keyed on Unit, so tracking is started once each time the granted content enters
                // composition, not on every recomposition.
                cameraVM.startLocationTracking()
            }
            MakeCamera(cameraVM, navController)
        }
    )
}

@Composable
fun AppLaunchPreview(){

}

/**
 * Holds the per-screen UI state. cameraFacing is the lens used by both rebind paths,
 * showFlashOptions opens the flash menu, flashAnim is raised for 300 ms per shot, and
 * pendingCaptures counts captures still running. Everything else about the camera is read from or
 * sent to cameraVM.
 */
@Composable
fun MakeCamera(
    cameraVM: CameraVM,
    navController: NavHostController
){
    val context = LocalContext.current
    // Starts on the back camera; the flip control switches between the two default selectors.
    val cameraFacing = remember { mutableStateOf(CameraSelector.DEFAULT_BACK_CAMERA) }
    val flashIconState = remember { mutableIntStateOf(R.drawable.flash_off) }
    val showAspectRatioDropDown = remember { mutableStateOf(false) }
    val gpsToggleState = cameraVM.gpsEnabled.collectAsState()
    val showFlashOptions = remember {
        mutableStateOf(false)
    }
    val flashAnim = remember { mutableStateOf(false) }
    // Counts shutter presses whose capture coroutine has not finished yet, so rapid taps cannot
    // overshoot the limit before their files reach the list. Example: with maxSelection 5, three
    // files in the list and two captures pending, 3 + 2 = 5 is not below 5, so the next press is
    // refused.
    val pendingCaptures = remember { mutableIntStateOf(0) }
    val previewView = remember{ PreviewView(context) }
    // Read at the moment a capture starts and passed to captureAndSaveImage, where it picks the
    // rotation angle for that picture.
    val deviceOrientation = rememberDeviceOrientation()
    Box(modifier = Modifier.background(Color.Black), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .background(Color.Black)
                .wrapContentHeight(), contentAlignment = Alignment.TopStart) {
            val lifecycleOwner = LocalLifecycleOwner.current
            val coroutineScope = rememberCoroutineScope()
            // Starts as a plain Preview and is replaced by the use case that CameraPreview reports
            // through its callback. Both rebind paths pass whatever value it holds at that moment.
            val previewUseCase = remember { mutableStateOf<UseCase>(Preview.Builder().build()) }
            // Produces RGBA frames and keeps only the latest one. The analyzer closes each
            // ImageProxy at once, which CameraX requires before it delivers the next frame.
            val imageAnalysis =
                ImageAnalysis.Builder()
                    .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .also {
                        it.setAnalyzer(context.getExecutor()) { imageProxy ->
                            imageProxy.close()
                        }
                    }

            // While cameraVM.cameraWidth is 0, the preview fills the box. Once a width is set, the
            // preview is sized to cameraWidth / cameraHeight and centred; for example, 3000 by
            // 4000 gives an aspect ratio of 0.75.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // Camera content

                CameraPreview(
                    modifier = (if(cameraVM.cameraWidth==0)
                        Modifier
                            .fillMaxSize()
                            .align(Alignment.Center)
                            .background(Color.Green)
                    else
                        Modifier
                            .aspectRatio(
                                (cameraVM.cameraWidth.toFloat()/cameraVM.cameraHeight)
                            )
                            .align(Alignment.Center)
                            .background(Color.Green)
                            )
                ) { previewUseCase.value = it }

                // Bottom overlay. Arrangement.Bottom puts the thumbnail strip directly above the
                // row holding the flash, shutter and flip controls.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(20.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    LazyRow() {
                        // One tile per file in the VM's list, in list order. Each tile's cross
                        // removes its own file.
                        itemsIndexed(cameraVM.imagesList.value) { _, item ->
                            ImageItem(item, cameraVM)
                        }
                    }
                    Row(
                        modifier = Modifier.padding(bottom = 30.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Local copy of the chosen mode, used only to pick the icon. It starts at
                        // 2, the CameraX value of FLASH_MODE_OFF, so the off icon shows first. It
                        // is not read back from the capture use case.
                        val flashMode = remember { mutableStateOf(2) }
                        // Display the appropriate flash mode icon
                        Image(
                            painter = painterResource(
                                id = when (flashMode.value) {
                                    0 -> R.drawable.flash_auto // FLASH_MODE_AUTO
                                    1 -> R.drawable.flash // FLASH_MODE_ON
                                    2 -> R.drawable.flash_off // FLASH_MODE_OFF
                                    else -> R.drawable.flash_off // Default to OFF
                                }
                            ),
                            contentDescription = "Flash Mode",
                            modifier = Modifier
                                .size(32.dp)
                                .weight(1f)
                                .clickable { showFlashOptions.value = !showFlashOptions.value },
                            contentScale = ContentScale.Fit
                        )
                        // The menu shows on, off and auto. Each choice sets the local icon state,
                        // closes the menu and applies the mode to the VM's capture use case.
                        if (showFlashOptions.value) {
                            // Flash mode options
                            Column(
                                modifier = Modifier
                                    .background(Color.Black.copy(alpha = 0.7f))
                                    .padding(8.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                val flashOptions = listOf(
                                    ImageCapture.FLASH_MODE_ON to R.drawable.flash,
                                    ImageCapture.FLASH_MODE_OFF to R.drawable.flash_off,
                                    ImageCapture.FLASH_MODE_AUTO to R.drawable.flash_auto
                                )

                                flashOptions.forEach { (mode, iconId) ->
                                    Image(
                                        painter = painterResource(id = iconId),
                                        contentDescription = "Flash Mode",
                                        modifier = Modifier
                                            .size(30.dp)
                                            .clickable {
                                                flashMode.value = mode
                                                showFlashOptions.value = false
                                                // The safe calls leave the use case untouched when
                                                // the VM has not created it yet; the icon still
                                                // changes.
                                                cameraVM.imageCaptureUseCase?.value?.flashMode = mode
                                            },
                                        contentScale = ContentScale.Fit
                                    )
                                }
                            }
                        }
                        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.weight(1f)){
                            CapturePictureButton(
                                modifier = Modifier
                                    .size(70.dp)
                                    .align(Alignment.Center)
                                    .background(Color.Transparent)
                            ) {
                                // Capture is allowed only while the list, counting captures still
                                // in progress, holds fewer than maxSelection files. At the limit an
                                // alert is shown instead.
                                if(cameraVM.imagesList.value.size + pendingCaptures.intValue < cameraVM.maxSelection.value){
                                    // Incremented before the coroutine starts, so a second tap in
                                    // the same frame already counts this capture as pending.
                                    pendingCaptures.intValue++
                                    flashAnim.value = true
                                    // Clears the flash overlay flag 300 ms later on the main
                                    // looper.
                                    Handler(Looper.getMainLooper()).postDelayed( {
                                        flashAnim.value = false
                                    }, 300)
                                    cameraVM.makeShutterSound()
                                    // The capture runs on Dispatchers.Default. The finally block
                                    // decrements pendingCaptures whether the capture succeeds,
                                    // fails, returns early or is cancelled, so the counter cannot
                                    // stay raised and block later presses.
                                    coroutineScope.launch(Dispatchers.Default) {
                                        try {
                                            captureAndSaveImage(context, cameraVM, deviceOrientation, navController)
                                        } finally {
                                            pendingCaptures.intValue--
                                        }
                                    }
                                }else{
                                    cameraVM.alert("You can't take more than ${cameraVM.maxSelection.value} Images at a time !")
                                }
                            }
                        }
                        Image(
                            painter = painterResource(id = R.drawable.flip),
                            contentDescription = "print",
                            modifier = Modifier
                                .weight(1f)
                                .clickable {
                                    // The lens is switched first, so the rebind below already uses
                                    // the new selector. The rebind expects both
                                    // imageCaptureUseCase and its value to be set; otherwise the
                                    // non-null assertion throws.
                                    cameraFacing.value = if (cameraFacing.value == CameraSelector.DEFAULT_FRONT_CAMERA) {
                                        CameraSelector.DEFAULT_BACK_CAMERA
                                    } else {
                                        CameraSelector.DEFAULT_FRONT_CAMERA
                                    }
                                    cameraVM.launchCameraWithConstraints(
                                        context = context,
                                        lifecycleOwner = lifecycleOwner,
                                        camLens = cameraFacing.value,
                                        coroutineScope = coroutineScope,
                                        previewUseCase = previewUseCase.value,
                                        imageAnalysis = imageAnalysis,
                                        imageCaptureUseCase = cameraVM.imageCaptureUseCase?.value!!
                                    )
                                }
                        )
                    }
                }
                // Top overlay with three controls: a Back control, the resolution label and the
                // GPS toggle.
                Column(modifier = Modifier) {
                    Row(
                        modifier = Modifier.padding(top = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // collectAsState subscribes to maxSelection, so the Back control appears
                        // or disappears whenever the VM changes the limit. With a limit of 1, it
                        // is not shown.
                        if(cameraVM.maxSelection.collectAsState().value > 1){
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable {
                                        selectionDone(navController, cameraVM)
                                    },
                                contentAlignment = Alignment.TopStart
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_back_arrow),
                                    contentDescription = "print",
                                    modifier = Modifier
                                        .padding(start = 15.dp)
                                        .align(Alignment.CenterStart)
                                        .size(20.dp)
                                )
                                Text(
                                    text = "Back",
                                    modifier = Modifier
                                        .padding(start = 50.dp)
                                        .align(Alignment.CenterStart),
                                    style = TextStyle(
                                        color = Color.White,
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.W500
                                    )
                                )
                            }
                        }
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 5.dp, vertical = 0.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Shows the VM's selectedResolution as text. Tapping it navigates to
                            // the camera settings route.
                            Text(
                                text = cameraVM.selectedResolution.value,
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .clickable {
                                        navController.navigate(Screens.CameraSettingScreen.route)
                                    },
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.W500
                                )
                            )
                        }
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 5.dp, vertical = 0.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            if(showAspectRatioDropDown.value){
                                DropdownMenu(
                                    expanded = true,
                                    onDismissRequest = {showAspectRatioDropDown.value = false}
                                ) {
                                    listOfAspectRatio.forEach {
                                        DropdownMenuItem(
                                            onClick = {
                                                showAspectRatioDropDown.value = false
                                            }
                                        ) { Text(it) }
                                    }
                                }
                            }
                            // The icon tint and the label below follow the collected gpsEnabled
                            // state: red with "GPS ON" when true, white with "GPS OFF" when false.
                            IconButton(
                                onClick = {
                                    cameraVM.toggleGpsIcon()
                                },
                                modifier = Modifier
                                    .padding(end = 15.dp)
                                    .align(Alignment.CenterEnd)
                                    .size(25.dp)
                            ) { Icon(
                                painter = painterResource(id = R.drawable.ic_gps_white),
                                contentDescription = "Gps Icon",
                                tint = if (gpsToggleState.value) Color.Red else Color.White
                            ) }
                        }
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        // With weights of 1.5 and 0.4, the GPS label takes about the rightmost
                        // fifth of the row (0.4 / 1.9 ≈ 21%), placing it under the GPS icon.
                        Spacer(modifier = Modifier.weight(1.5f))
                        Text(text = if(gpsToggleState.value) "GPS ON" else "GPS OFF", modifier = Modifier.weight(.4f), color = Color.White)
                    }
                }
            }
            // Rebind the camera whenever a launch event arrives
            LaunchedEffect(cameraVM.selectedResolution.collectAsState()) {
                // collect suspends for as long as the effect lives. Each emission reads
                // cameraFacing and previewUseCase at that moment, so a rebind keeps the lens last
                // chosen with the flip control.
                cameraVM.launchCameraEvents.collect {
                    cameraVM.launchCameraWithConstraints(
                        context = context,
                        lifecycleOwner = lifecycleOwner,
                        camLens = cameraFacing.value,
                        coroutineScope = coroutineScope,
                        previewUseCase = previewUseCase.value,
                        imageAnalysis = imageAnalysis,
                        imageCaptureUseCase = cameraVM.imageCaptureUseCase?.value!!
                    )
                }
            }
        }
    }
}
/**
 * Takes a picture into the app's pictures folder, turns it upright for the device orientation,
 * writes the EXIF tags and adds it to the list. A single-image selection has no Back control, so
 * that picture goes straight back to the calling screen. A failed capture is only logged.
 */
suspend fun captureAndSaveImage(
    context: Context,
    cameraVM: CameraVM,
    deviceOrientation: DeviceOrientation,
    navController: NavHostController
) {
    // With no capture use case in the VM, the function returns before creating a file; the
    // caller's finally block still lowers the pending count.
    val imageCapture = cameraVM.imageCaptureUseCase?.value ?: return
    // The file goes into the app-specific external pictures directory and is named from the
    // current time in milliseconds.
    val file = File(
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        "IMG_${System.currentTimeMillis()}.jpg"
    )
    // Turns CameraX's callback API into a suspend call. The callbacks run on the context's
    // executor, and whichever of the two fires resumes the coroutine with true on save or false on
    // error.
    val saved = suspendCoroutine { continuation ->
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            context.getExecutor(),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    continuation.resume(true)
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.e("CameraCapture", "Image capture failed", exception)
                    continuation.resume(false)
                }
            })
    }
    // After a failed save, nothing is added to the list and no navigation happens.
    if (!saved) return
    // Decoding, rotating, re-encoding and EXIF writing run on the IO dispatcher. saveExif is
    // called only after the rotated JPEG has overwritten the file, because Bitmap.compress writes
    // a JPEG without EXIF and tags written earlier would be lost.
    val imageFile = withContext(Dispatchers.IO) {
        saveRotatedBitmapToFile(file.path, getRotationAngleForOrientation(deviceOrientation)).also {
            cameraVM.saveExif(it.path)
        }
    }
    // Switches back to the main thread before changing the list and navigating, since
    // NavController must be used from the main thread. With a limit of 1, the single picture is
    // handed back at once.
    withContext(Dispatchers.Main) {
        cameraVM._imagesList.value.add(imageFile)
        if (cameraVM.maxSelection.value == 1) selectionDone(navController, cameraVM)
    }
}

/**
 * Decodes the whole JPEG into memory and rotates it with a Matrix; createBitmap with filter set to
 * true smooths the result and swaps the dimensions for quarter turns, so a 4000x3000 image rotated
 * by 90 becomes 3000x4000. The result is written back to the same path at JPEG quality 100, and
 * the returned File points to that same path.
 */
fun saveRotatedBitmapToFile(pickedImagePath:String, rotationAngle: Float): File {
    // Open the original bitmap
    val originalBitmap: Bitmap = BitmapFactory.decodeFile(pickedImagePath)
    val matrix = Matrix().apply {
        postRotate(rotationAngle)
    }

    // Rotate the bitmap
    val rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true)
    val file = File(pickedImagePath)
    // Overwrite the original file with the rotated bitmap
    FileOutputStream(file).use { out ->
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
    }
    return file
}

/**
 * Maps the orientation to the angle passed to Matrix.postRotate, where positive values turn
 * clockwise on screen. PORTRAIT_UP gives 0, LANDSCAPE_RIGHT 90, PORTRAIT_DOWN 180 and
 * LANDSCAPE_LEFT -90. The two API-level branches return the same angle for each orientation.
 */
fun getRotationAngleForOrientation(orientation: DeviceOrientation): Float {
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        when (orientation) {
            DeviceOrientation.PORTRAIT_UP -> 0f
            DeviceOrientation.LANDSCAPE_LEFT -> -90f
            DeviceOrientation.PORTRAIT_DOWN -> 180f
            DeviceOrientation.LANDSCAPE_RIGHT -> 90f
        }
    } else {
        when (orientation) {
            DeviceOrientation.PORTRAIT_UP -> 0f
            DeviceOrientation.LANDSCAPE_LEFT -> -90f
            DeviceOrientation.PORTRAIT_DOWN -> 180f
            DeviceOrientation.LANDSCAPE_RIGHT -> 90f
        }
    }
}

/**
 * An 85 dp tile showing the capture at a 9 dp inset, loaded by Glide at a 200x200 request size,
 * with the placeholder drawable shown while loading and on failure. The cross removes the File
 * from the VM's list by equality, which for File means by path; the file itself stays on disk.
 */
@Composable
fun ImageItem(item: File, cameraVM: CameraVM) {
    Box(modifier = Modifier
        .padding(2.dp)
        .width(85.dp)
        .height(85.dp), contentAlignment = Alignment.TopStart) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent), contentAlignment = Alignment.TopStart) {
            Box(
                modifier = Modifier
                    .padding(9.dp)
                    .background(Color.Transparent), contentAlignment = Alignment.TopStart) {
                GlideImage(
                    imageModel = { item.path },
                    imageOptions = ImageOptions(
                        requestSize = IntSize(200, 200),
                        contentDescription = "Captured image",
                        contentScale = ContentScale.Crop
                    ),
                    component = rememberImageComponent {
                        +PlaceholderPlugin.Loading(painterResource(id = R.drawable.placeholder))
                        +PlaceholderPlugin.Failure(painterResource(id = R.drawable.placeholder))
                    },
                    modifier = Modifier.clip(RoundedCornerShape(8.dp))
                )
            }
            Image(
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = "print",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable { cameraVM._imagesList.value.remove(item) },
            )
        }
    }
}
