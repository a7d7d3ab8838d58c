/*
 * Shows a list of images as a full-screen swipeable gallery with pinch zoom on each page,
 * 90-degree rotation, a timed slideshow, download, a caller-supplied action, and a bottom sheet
 * that lists the image's EXIF data beside a map. ZoomableImage keeps the shared page position in
 * vm.currentZoomIndex. The pager writes it on every page change, and the toolbar buttons, the
 * action callbacks and the info sheet read it to know which image they act on. Rotation is stored
 * in each ImageZoomModel, so a turned image stays turned when the user swipes away and back.
 * DotsIndicator draws the page dots. InfoBottomSheet reads EXIF from the current image, parses its
 * user comment into coordinates on the view model, and moves a map marker there.
 */
package com.torrimex.smartpm.uiComponents

import android.Manifest
import android.media.ExifInterface
import android.util.Log
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import coil.compose.rememberAsyncImagePainter
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.models.local_models.ImageZoomModel
import com.torrimex.smartpm.utils.toDp
import com.torrimex.smartpm.utils.toPx
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.zalrorel.mvvmdemo.utils.Utilities
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import com.torrimex.smartpm.R
import java.io.IOException

/**
 * Full-screen gallery over imagesList that opens on vm.currentZoomIndex. It reports actions
 * through onAction as a string key plus the current index: "cancel" comes from the close icon and
 * "delete" from the optional action button.
 */
@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ZoomableImage(
    vm: BaseViewModel,
    imagesList: List<Any>,
    image: Any,
    actionIcon: ImageVector = Icons.Default.Delete,
    maxScale: Float = 4f,
    minScale: Float = 0.7f,
    isActionBtnVisible: Boolean = false,
    onAction: (String, Int) -> Unit
) {
    val permissionState = rememberPermissionState(
        Manifest.permission.ACCESS_FINE_LOCATION
    )


    // Runs on every recomposition, so the view-model flag follows a grant or denial made in the
    // system dialog after the effect below asks for it.
    vm.isLocationPermissionGranted = permissionState.status.isGranted
    val coroutineScope = rememberCoroutineScope()

    var canZoomNow = true
    val slideTime = 1000L
    val isPauseState = remember { mutableStateOf(false) }
    // Built once, when the composable enters composition. Each item is wrapped in an
    // ImageZoomModel so it can carry its own rotation state. A different imagesList passed on a
    // later recomposition is not picked up, and the pages, dots and indices all refer to this
    // list.
    val listToShow: List<ImageZoomModel> = remember {
        imagesList.map {
            return@map ImageZoomModel(it)
        }
    }
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val screenHeight = context.toPx(configuration.screenHeightDp.dp)
    val screenWidth = context.toPx(configuration.screenWidthDp.dp)
    val downloadEnabledState = remember { mutableStateOf(true) }
    // The pager opens on the page stored in the view model, so a caller chooses the start image by
    // setting that index first. The page count is read through a lambda from listToShow.
    val pagerState =
        rememberPagerState(initialPage = vm.currentZoomIndex, pageCount = { listToShow.size })
    // Size of the area the images are laid out in. It is filled by onGloballyPositioned below and
    // read by every page to size its image, and both values stay 0 until the first layout pass.
    val imageWidthState= remember { mutableFloatStateOf(0f) }
    val imageHeightState= remember { mutableFloatStateOf(0f) }
    // keyState and isPauseState are flipped together by the play button, so they always hold the
    // same value. keyState is the key that restarts the slideshow effect. isPauseState true means
    // the slideshow is running; that hides the previous, next, download, info and delete buttons
    // and shows the pause icon.
    val keyState= remember {
        mutableStateOf(false)
    }
    val showInfoSheetState= remember {
        mutableStateOf(false)
    }

    // Runs once per entry into composition. It syncs the flag with the current permission status
    // and, if location is not granted, shows the system permission request.
    LaunchedEffect(Unit) {
        when (permissionState.status) {
            is PermissionStatus.Denied -> {
                vm.isLocationPermissionGranted = false
            }

            PermissionStatus.Granted -> {
                vm.isLocationPermissionGranted = true
            }
        }

        if(!vm.isLocationPermissionGranted){
            permissionState.launchPermissionRequest()
        }
    }

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Slideshow: pages advance automatically while playback is running
            LaunchedEffect(keyState.value) {
                launch {
                    // Loops only while both flags are true. When keyState changes, the whole
                    // effect is cancelled, which also interrupts a pending delay, and then
                    // restarted with the new value.
                    while (keyState.value && isPauseState.value) {
                        delay(slideTime)
                        if (canZoomNow && pagerState.pageCount > 0) {
                            // Wraps around: with 5 pages and the pager on page 4, (4 + 1) % 5
                            // gives page 0. The index is also written to the view model here,
                            // although the page observer below sets it too.
                            val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
                            pagerState.animateScrollToPage(nextPage)
                            vm.currentZoomIndex = nextPage
                        }
                    }
                }
            }
            Column(
                modifier = Modifier
                    .background(if (isSystemInDarkTheme()) Color.Black else Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .onGloballyPositioned {
                            // The size is taken from the parent layout, converted with
                            // context.toDp and later used as dp values for each page's image width
                            // and height. Without a parent, Size.Zero gives a zero-sized image
                            // box.
                            val mainBoxSize = it.parentLayoutCoordinates?.size?.toSize() ?: Size.Zero
                            imageWidthState.floatValue = context.toDp(mainBoxSize.width)
                            imageHeightState.floatValue = context.toDp(mainBoxSize.height)
                            Log.e("MainBoxSize", "${mainBoxSize.width} ${mainBoxSize.height}")

                        },
                    contentAlignment = Alignment.TopStart
                ) {

                    // Keeps vm.currentZoomIndex equal to the pager's current page after swipes,
                    // button scrolls and slideshow steps alike. This matters because the toolbar,
                    // the action callbacks and the info sheet read the index from the view model,
                    // not from the pager.
                    LaunchedEffect(pagerState) {
                        snapshotFlow {
                            pagerState.currentPage
                        }.collect {
                            vm.currentZoomIndex = it
                        }
                    }
                    // Each page shows listToShow[it] with zoom, rotation and a box size that is
                    // swapped for quarter turns. The overlay Box that follows is drawn on top of
                    // the pager because it comes later in the same Box.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        userScrollEnabled = true
                    ) {
                        // Each page keeps its own zoom state with the caller's maximum scale, so
                        // leaving a page does not carry its zoom over to the next one.
                        val state = rememberZoomState(maxScale)
                        val painter = rememberAsyncImagePainter(listToShow[it].image)

                        val transformableState =
                            rememberTransformableState { _, _, _ -> }
                        val imageOptions = ImageOptions(
                            alignment = Alignment.Center,
                            contentDescription = null,
                            contentScale = ContentScale.Fit
                        )
                        // Traced through the checks below: 90 gives 45 % 2 = 1 and -90 gives -45 %
                        // 2 = -1. Both are non-zero, so width takes the stored height and height
                        // takes the stored width. 180 gives 90 % 2 = 0 and 0 gives 0, so the sizes
                        // stay as measured. 270 and -270 give 135 and -135, which swap again.
                        val rotationValue = listToShow[it].rotation.value
                        val modify = Modifier
                            .zoomable(state)
                            .align(Alignment.Center)
                            .rotate(rotationValue)

                        // Width and height are swapped while the image is turned sideways
                        val width = if ((rotationValue.toInt() / 2) % 2 == 0) {
                            Log.e("WidthLog1", imageWidthState.floatValue.dp.toString())
                            imageWidthState.floatValue.dp
                        }
                        else {
                            Log.e("WidthLog2", imageHeightState.floatValue.dp.toString())
                            imageHeightState.floatValue.dp
                        }
                        val height = if ((rotationValue.toInt() / 2) % 2 != 0) {
                            Log.e("HeightLog1", imageWidthState.floatValue.dp.toString())
                            imageWidthState.floatValue.dp
                        }
                        else {
                            Log.e("HeightLog2", imageHeightState.floatValue.dp.toString())
                            imageHeightState.floatValue.dp

                        }

                        // A quarter-turned page gets a box of area height by area width, and after
                        // the rotate modifier that box covers the area's own shape. Fit then
                        // scales the picture inside it, and a spinner is shown while Glide loads.
                        GlideImage(
                            imageModel = { listToShow[it].image },
                            modifier = modify.width(width).height(height) ,
                            imageOptions = imageOptions,
                            loading = {
                                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                            }
                        )

                    }
                    // Top bar laid over the pager: the close icon at the start, the optional
                    // action button at the end and the page dots in the middle.
                    Box(
                        modifier = Modifier
                            .background(colorResource(id = R.color.black_transparent_dark))
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Close always reports "cancel" with the current index, even while the
                        // slideshow runs.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_cross_white),
                            contentDescription = "print",
                            modifier = Modifier
                                .padding(start = 15.dp, top = 15.dp)
                                .align(Alignment.CenterStart)
                                .clickable { onAction("cancel", vm.currentZoomIndex) },
                            tint = Color.White
                        )
                        // Offered only when the caller asks for it and the slideshow is stopped.
                        // It reports "delete" with the current index and leaves removing the image
                        // to the caller.
                        if (isActionBtnVisible && !isPauseState.value) {
                            IconButton(
                                onClick = {
                                    onAction("delete", vm.currentZoomIndex)
                                }, modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .padding(top = 15.dp, end = 15.dp)
                            ) {
                                Icon(
                                    actionIcon,
                                    contentDescription = "delete",
                                    modifier = Modifier.size(25.dp),
                                    tint = Color.Red
                                )
                            }
                        }
                        // The dots follow pagerState.currentPage directly rather than the
                        // view-model index.
                        DotsIndicator(
                            listToShow.size,
                            pagerState.currentPage,
                            colorResource(id = R.color.purple_500),
                            colorResource(id = R.color.white),
                            Modifier
                                .padding(horizontal = 50.dp)
                                .align(Alignment.Center)
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .background(Color.Transparent, RoundedCornerShape(10.dp))
                                .clip(RoundedCornerShape(10.dp))
                                .padding(horizontal = 15.dp, vertical = 10.dp)
                        )
                    }



                }

            }

            // Bottom toolbar, aligned to the lower edge of the outer Box over the pager.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(25.dp))
                Row(
                    modifier = Modifier
                        .height(50.dp)
                        .background(colorResource(id = R.color.black_transparent_dark)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Hidden while the slideshow runs, like the download, info and next buttons,
                    // so only the two rotate buttons and pause remain.
                    if (!isPauseState.value) {
                        IconButton(
                            onClick = {
                                coroutineScope.launch {
                                    // Counts from the view-model index and wraps from page 0 to
                                    // the last page; for example, 0 with 5 images goes to 4. The
                                    // scroll is animated over slideTime, which is 1000 ms.
                                    val previousPage =
                                        if (vm.currentZoomIndex > 0) vm.currentZoomIndex - 1 else listToShow.size - 1
                                    pagerState.animateScrollToPage(
                                        page = previousPage,
                                        animationSpec = tween(durationMillis = slideTime.toInt())
                                    )
                                }
                            },
                            modifier = Modifier.weight(6f)
                        ) {
                            Icon(
                                Icons.Default.ArrowBack,
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                    }
                    // Turns the current image left by 90 degrees, cycling 0, -90, -180, -270 and
                    // back to 0. From a positive angle it steps down toward 0. If the angle starts
                    // at a multiple of 90 inside that range, it stays between -270 and 270.
                    IconButton(
                        onClick = {
                            if (listToShow[vm.currentZoomIndex].rotation.value == -270f) {
                                listToShow[vm.currentZoomIndex].rotation.value = 0f
                            } else {
                                listToShow[vm.currentZoomIndex].rotation.value -= 90f
                            }
                        },
                        modifier = Modifier.weight(6f)
                    ) {
                        Icon(
                            Icons.Default.Refresh,
                            contentDescription = null,
                            modifier = Modifier.mirror(),
                            tint = Color.White
                        )
                    }
                    // Mirror of the left-turn button: 0, 90, 180, 270 and back to 0. Changing the
                    // model's rotation state recomposes the page, which recalculates the width and
                    // height swap.
                    IconButton(
                        onClick = {
                            if (listToShow[vm.currentZoomIndex].rotation.value == 270f) {
                                listToShow[vm.currentZoomIndex].rotation.value = 0f
                            } else {
                                listToShow[vm.currentZoomIndex].rotation.value += 90f
                            }
                        },
                        modifier = Modifier.weight(6f)
                    ) {
                        Icon(
                            Icons.Default.Refresh,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                    if (!isPauseState.value) {
                        IconButton(
                            onClick = {
                                try {
                                    // The button stays disabled until the download coroutine
                                    // finishes, so repeated taps cannot start parallel downloads.
                                    // It is enabled again after a success or an IOException.
                                    downloadEnabledState.value = false
                                    coroutineScope.launch {
                                        try {
                                            Utilities.downloadImage(
                                                context,
                                                listToShow[vm.currentZoomIndex].image.toString()
                                            )
                                        } catch (e: IOException) {
                                            println(e)
                                        }
                                        downloadEnabledState.value = true
                                    }
                                } catch (e: IOException) {
                                    downloadEnabledState.value = true
                                    println(e)
                                }
                            },
                            modifier = Modifier.weight(6f),
                            enabled = downloadEnabledState.value
                        ) {
                            Icon(
                                Icons.Default.KeyboardArrowDown,
                                contentDescription = "download",
                                tint = Color.White
                            )
                        }
                        // Opens the sheet with the photo's EXIF data and its location on the map.
                        IconButton(
                            onClick = { showInfoSheetState.value = true },
                            modifier = Modifier.weight(6f)
                        ) {
                            Icon(Icons.Default.Info, contentDescription = "info", tint = Color.White)
                        }
                    }
                    // Toggles both slideshow flags together. The icon shows ic_pause while the
                    // slideshow runs and ic_play while it is stopped.
                    IconButton(
                        onClick = {
                            keyState.value = !keyState.value
                            isPauseState.value = !isPauseState.value
                        },
                        modifier = Modifier.weight(6f)
                    ) {
                        Icon(
                            painter = painterResource(
                                id = if (isPauseState.value) R.drawable.ic_pause else R.drawable.ic_play
                            ),
                            contentDescription = null,
                            tint = colorResource(id = R.color.white)
                        )
                    }
                    if (!isPauseState.value) {
                        IconButton(
                            onClick = {
                                coroutineScope.launch {
                                    // Wraps from the last page back to 0; for example, index 4 of
                                    // 5 goes to 0. The ArrowBack icon is turned 180 degrees by the
                                    // rotate modifier so it points forward.
                                    val nextPage =
                                        if (vm.currentZoomIndex < listToShow.size - 1) vm.currentZoomIndex + 1 else 0
                                    pagerState.animateScrollToPage(
                                        page = nextPage,
                                        animationSpec = tween(durationMillis = slideTime.toInt())
                                    )
                                }
                            },
                            modifier = Modifier
                                .weight(6f)
                                .rotate(180f)
                        ) {
                            Icon(
                                Icons.Default.ArrowBack,
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                    }
                }
            }

            // The sheet is built for the image at the current index when it opens. Dismissing it
            // clears the flag, which removes the sheet from composition.
            if (showInfoSheetState.value) {
                InfoBottomSheet(vm, listToShow[vm.currentZoomIndex]) {
                    showInfoSheetState.value = false
                }
            }

        }

}


/**
 * Draws one 5 dp circle per page, coloured selectedColor at selectedIndex and unSelectedColor
 * elsewhere, with a small spacer between neighbours. FlowRow moves dots to a new line when they no
 * longer fit. Zero dots draws nothing, and an index outside 0 until totalDots leaves every dot
 * unselected.
 */
@Composable
fun DotsIndicator(
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unSelectedColor: Color,
    modifier: Modifier
) {
    Box(modifier = modifier) {

        FlowRow {

            // for loop for total item count

            for (index in 0 until totalDots) {

                // on below line we are checking which position
                // is selected and updating it with different color.
                if (index == selectedIndex) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 2.dp, vertical = 3.dp)
                            .size(5.dp)
                            .clip(CircleShape)
                            .background(selectedColor)
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 2.dp, vertical = 3.dp)
                            .size(5.dp)
                            .clip(CircleShape)
                            .background(unSelectedColor)
                    )
                }
                // No spacer follows the last dot, so the row ends on a circle and the surrounding
                // padding stays even.
                if (index != totalDots - 1) {

                    Spacer(Modifier.padding(horizontal = 2.dp))
                }


            }

        }
    }
}

/**
 * Modal sheet showing a map and the EXIF tags of one image. EXIF is loaded in an effect, and its
 * user comment is parsed during composition into vm.mapdata and coordinates on the view model. A
 * second effect then moves the marker and camera to those coordinates. Without usable coordinates,
 * the fallback position stays. Dismissing the sheet calls function.
 */
@ExperimentalMaterial3Api
@Composable
fun InfoBottomSheet(
    vm: BaseViewModel,
    imageModel: ImageZoomModel,
    function: () -> Unit
) {

    val sheetState = rememberModalBottomSheetState()
    // EXIF tags of the image as name-to-value strings. The value is null until the load below
    // finishes, and stays null if no EXIF is returned; in that case the sheet lists only the map.
    val map = remember {
        mutableStateOf<Map<String, String>?>(null)
    }
    val context = LocalContext.current
    // The camera position is first read when this state is remembered. Later latitude or
    // longitude changes in the view model move it through the effect below. The fixed coordinates
    // are used when the view model has no value.
    val cameraPositionState = rememberCameraPositionState {
        this.position = CameraPosition.fromLatLngZoom(
            LatLng(vm.latitude ?: 30.7076, vm.longitude ?: 76.715126), 17f
        )

    }
    // The marker uses the same fallback. Its position is set here once and afterwards by the
    // effects below.
    val markerState =
        rememberMarkerState(
            position = LatLng(
                vm.latitude ?: 30.7076, vm.longitude ?: 76.715126
            )
        )
    Log.e("img__url", "InfoBottomSheet: " + imageModel.image)

    // Keyed on the image, so it reloads only when a different image is shown. When no EXIF is
    // returned, the marker is set to the fallback coordinates and map stays null. Otherwise the
    // EXIF is read a second time and stored, which recomposes the sheet.
    LaunchedEffect(key1 = imageModel.image) {
        if (Utilities.getExifFromGlideImage(
                context,
                imageModel.image.toString()
            ) == null
        ) markerState.position =
            LatLng(30.7076, 76.715126)
        else {
            map.value =
                Utilities.getExifFromGlideImage(context, imageModel.image.toString())!!
        }
        map.value?.forEach { (t, u) ->
            Log.e("map_exif_data", "ZoomableImage: $t:$u")

        }
    }

    // Runs in composition, not in an effect, so once EXIF is loaded the user comment is parsed
    // again on every recomposition of the sheet.
    val data = map.value?.get(ExifInterface.TAG_USER_COMMENT)
    if (data == null) {
        println("UserComment is null")
    } else {
        try {
            // Any exception thrown while parsing the comment or extracting coordinates is caught
            // and logged, and the view-model coordinates keep their previous values.
            vm.mapdata = Utilities.jsonStringToMap(data)
            println("UserComment Map: " + vm.mapdata)

            // Coordinates are copied to the view model only when both halves of the pair are
            // present, so a comment with just one of them leaves the old position.
            val pair = Utilities.LatitudeLongitudeObserver(vm.mapdata)
            if (pair.first != null && pair.second != null) {
                vm.latitude = pair.first
                vm.longitude = pair.second

            }
        }catch (e:Exception){
            Log.e("exp_data", "InfoBottomSheet: "+e.message )
        }
    }
    // The keys are read after the parsing above in the same composition, so newly parsed
    // coordinates restart this effect at once. It moves both the marker and the camera, at zoom
    // 17, and does nothing while either value is null.
    LaunchedEffect(vm.latitude, vm.longitude) {
        val lat = vm.latitude
        val lng = vm.longitude
        if (lat != null && lng != null) {
            markerState.position = LatLng(lat, lng)
            cameraPositionState.position = CameraPosition.fromLatLngZoom(LatLng(lat, lng), 17f)
        }
    }
    Log.e("data_map", "InfoBottomSheet:" + vm.mapdata + " ")
    // Called on every recomposition of the sheet, and the result is stored on vm.user.
    vm.getUser {
        vm.user = it

    }
    val background = if (isSystemInDarkTheme()) Color.Black else Color.White
    // Swiping the sheet down or tapping outside it runs function, which in ZoomableImage hides the
    // sheet.
    ModalBottomSheet(
        onDismissRequest = { function() },
        sheetState = sheetState,
        containerColor = background,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        LazyColumn(modifier = Modifier.padding(horizontal = 20.dp)) {
            item {
                // A fixed 200 dp map forms the first list item and shows the marker whose position
                // the effects above keep current.
                GoogleMap(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    cameraPositionState = cameraPositionState
                ) {
                    Marker(state = markerState)
                }
            }
            // Adds one text row per EXIF tag, in the order the map yields them. Nothing is added
            // while map is null.
            map.value?.forEach { (key, value) ->
                item {
                    Text(text = "$key: $value")
                }
            }
        }
    }

}
