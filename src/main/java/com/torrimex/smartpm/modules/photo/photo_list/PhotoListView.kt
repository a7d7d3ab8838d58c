/*
 * Builds a job's photo screen: a two-column grid of photo cards with upload status, a zoom
 * overlay, a delete confirmation, and buttons to pick from the gallery or open the camera.
 * PhotoListScreen turns image files handed back through the back stack entry's saved state into
 * photo models for the view model and starts the view model's work-continuation listeners. It then
 * chooses between an online grid, an offline grid and a no-internet view. The screen owns three
 * dialog flags and hands them, with each tapped photo, to the view model's action handlers.
 * PhotoCell picks each image's source from the form of its path, and PhotoButtons gate the camera
 * behind all-files access on Android 11 and later.
 */
package com.torrimex.smartpm.modules.photo.photo_list

import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.BuildConfig
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.sub_models.PhotoModel
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.ConfirmationDialog
import com.torrimex.smartpm.uiComponents.JobInfoView
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.ManageStorageFilesPermissionAlert
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.torrimex.smartpm.uiComponents.NoInternetView
import com.torrimex.smartpm.uiComponents.ZoomableImage
import com.torrimex.smartpm.utils.securedImageModel
import com.torrimex.smartpm.utils.setCompanyColor
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import java.io.File
import kotlinx.coroutines.launch

/**
 * Entry composable for the photo list; progress may be null, as in the preview, and is passed as
 * is to the view model's work-continuation listener.
 */
@Composable
fun PhotoListScreen(
    navController: NavHostController,
    vm: PhotoListVM = hiltViewModel(),
    progress: ((Boolean) -> Unit)?
) {


    val context = LocalContext.current

    // Each flag below is remembered across recompositions and drives one overlay further down:
    // true draws it, false removes it.
    val showManagePermission = remember {
        mutableStateOf(false)
    }

    // Drives the delete confirmation; it is also passed to all four view-model handlers.
    val deleteImageDialog = remember {
        mutableStateOf(false)
    }

    // Drives the zoom overlay over the grid.
    val viewImageDialog = remember {
        mutableStateOf(false)
    }

    // Coroutines launched in this scope are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val owner = LocalLifecycleOwner.current

    // Turn the image files left on the current back stack entry into photo models
    LaunchedEffect(key1 = context) {
        // With no current entry or no saved state handle, the let block is skipped and nothing is
        // queued.
        navController.currentBackStackEntry?.savedStateHandle?.let {
            if (it.contains("images_list")) {
                val list = arrayListOf<PhotoModel>()

                // A missing or null value skips the loop, so makeWorkList is still called, with an
                // empty list.
                it.get<List<File>>("images_list")?.forEach { rr ->
                    list.add(vm.makePhotoModel(rr))
                }

                vm.makeWorkList(list)

                // Overwriting the key with an empty list stops the same files being made into
                // models again when this effect reruns. The key stays present, so a later run (a
                // new context, or the screen re-entering composition) calls makeWorkList with an
                // empty list.
                it.set("images_list", arrayListOf<File>())
            }
        }
    }

    // The constant key runs this once per entry into composition. Each listener gets its own
    // coroutine, so a listener that keeps suspending does not hold up the other.
    LaunchedEffect("listenWorkContinuation") {
        coroutineScope.launch {
            vm.listenWorkContinuation(owner)
        }

        coroutineScope.launch {
            vm.listenWorkContinuation(progress)
        }
    }


    // Collection lasts until the effect is cancelled; each event is handled with this screen's
    // navController.
    LaunchedEffect(key1 = context) {
        vm.getArgsEvents.collect { event ->
            vm.onArgsEvent(navController, event)
        }
    }

    // Runs on every recomposition of the screen, not once.
    vm.setNavController(navController)

    Scaffold(
        topBar = { MainTopBar(vm) },
        content = { innerPadding ->

            Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.TopStart) {
                Column(verticalArrangement = Arrangement.Bottom) {
                    NavigationBar(
                        vm,
                        navController = navController,
                        onAction = { })
                    JobInfoView(vm = vm, leadModel = vm.leadModel)

                    // height(0.dp) together with weight(1f) gives the list area whatever height is
                    // left between the job info and the buttons.
                    val modifier = Modifier
                        .height(0.dp)
                        .weight(1f)
                        .padding(start = 12.dp, end = 12.dp)


                    // Reading the state here recomposes the screen when connectivity changes,
                    // switching branches. Both grids draw vm.photoList; the branch only decides
                    // which handler receives taps, and databaseList only decides whether the
                    // offline grid is shown.
                    if (vm.internetAvailable.collectAsState().value) {
                        PhotoListView(
                            modifier = modifier, photoListVM = vm,
                            navController = navController, onAction = { act, photoModel ->

                                vm.onInternetPhotoAction(
                                    act,
                                    photoModel,
                                    deleteImageDialog,
                                    viewImageDialog
                                )


                            })
                    } else {
                        if (vm.databaseList.isNotEmpty()) {
                            PhotoListView(
                                modifier = modifier, photoListVM = vm,
                                navController = navController, onAction = { act, photoModel ->

                                    vm.onDatabasePhotoAction(
                                        act,
                                        photoModel,
                                        deleteImageDialog,
                                        viewImageDialog
                                    )


                                })
                        } else {
                            Log.e("PhotoListView","offline")
                            // The no-internet view appears only when offline, with databaseList
                            // empty and _photoList empty; otherwise this slot stays blank.
                            if (vm._photoList.collectAsState().value.isEmpty()) {
                                Box(modifier = Modifier
                                    .weight(1f)
                                    .padding(horizontal = 20.dp), contentAlignment = Alignment.Center) {
                                    NoInternetView()
                                }
                            }

                        }
                    }


                    Spacer(modifier = Modifier.height(5.dp))
                    Divider()
                    Spacer(modifier = Modifier.height(5.dp))

                    // Keying remember on the state object keeps the same lambda instance across
                    // recompositions; it only sets the flag, and the alert below reads it.
                    PhotoButtons(vm, navController, showManagePermission = remember(showManagePermission) {
                        {
                            showManagePermission.value = true
                        }
                    })
                }

                // Drawn after the Column in the same Box, so the zoom view sits on top of the
                // grid.
                if (viewImageDialog.value) {
                    Box(contentAlignment = Alignment.TopStart) {
                        // Reassigned on every recomposition from the position of imageToZoom in
                        // the current list; indexOf gives -1 when it is not in the list.
                        vm.currentZoomIndex =
                            vm.photoList.collectAsState().value.indexOf(vm.imageToZoom)
                        // A null imagePath becomes "" rather than being dropped, so the path list
                        // keeps the same indices as photoList and currentZoomIndex. The delete
                        // icon shows only for uploaded photos, and its action always goes out with
                        // imageToZoom.
                        ZoomableImage(vm = vm,
                            imagesList = vm.photoList.collectAsState().value.map { it.imagePath ?: "" },
                            image = vm.imageToZoom.imagePath ?: "",
                            actionIcon = Icons.Default.Delete,
                            isActionBtnVisible = vm.imageToZoom.uploaded, onAction = { act, index ->

                                vm.zoomPhotoAction(
                                    act,
                                    vm.imageToZoom,
                                    deleteImageDialog,
                                    viewImageDialog
                                )
                            })
                    }
                }

                // Shown when the camera button finds all-files access missing;
                // hideManagePermission clears the flag, which closes the alert.
                if (showManagePermission.value) {
                    ManageStorageFilesPermissionAlert(
                        "You have to provide Manage Storage Permission to your app to Continue !",
                        hideManagePermission = remember(showManagePermission) {
                            {
                                showManagePermission.value = false
                            }
                        }
                    )
                }

                // The photo deleted is whatever imageToZoom holds when the dialog is answered;
                // every answer is passed to deleteImageAction together with the context.
                if (deleteImageDialog.value) {
                    ConfirmationDialog("Delete Image", "Are you sure you want to delete this Image ?",
                        onAction = { act ->

                            vm.deleteImageAction(
                                context,
                                act,
                                vm.imageToZoom,
                                deleteImageDialog,
                                viewImageDialog
                            )

                        })
                }
            }
        })
}

/**
 * Grid of photo cards with two fixed columns; every tap is reported upward as "click" together
 * with the photo that was tapped.
 */
@Composable
fun PhotoListView(
    modifier: Modifier,
    photoListVM: PhotoListVM,
    navController: NavController,
    onAction: (act: String, photoModel: PhotoModel) -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp

    LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = modifier) {
        val photos = photoListVM.photoList.value


        // A null token or company code is passed down as an empty string.
        itemsIndexed(photos) { index, item ->
            PhotoCell(
                navController = navController,
                item = item,
                photoListVM.user.token ?: "",
                photoListVM.user.company_code ?: "",
                // Keyed on the photo: a cell keeps its slot when the list changes (an upload
                // arriving), and its tap must open the photo it shows now.
                onAction = remember(item) {{ onAction("click", item) }}
            )
        }

    }
}

/**
 * Square card for one photo. token and companyCode go with a server photo's request as headers,
 * and companyCode into the address of a relative image path.
 */
@Composable
fun PhotoCell(
    navController: NavController,
    item: PhotoModel,
    token: String?,
    companyCode: String?,
    onAction: (act: String) -> Unit
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp

    // Requested side of the square card, e.g. a 360dp-wide screen gives 360 / 2 - 20 = 160dp.
    val cardWidth = screenWidth / 2 - 20.dp


    // The card's padding is applied inside that requested size, so the image gets 140dp by 142dp
    // of a 160dp card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .size(cardWidth)
            .padding(start = 10.dp, end = 10.dp, top = 13.dp, bottom = 5.dp)
            .clickable(onClick = remember(onAction) { { onAction("click") } }),
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(1.dp, color = MaterialTheme.colors.primary),
        elevation = 5.dp
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Log.e("PhotoListView", item.imagePath.toString())

            // The source depends on the path: any path starting with "http" in any letter case is
            // loaded with the user's headers. A path starting with "/document" is handed to Glide
            // unchanged. Any other path is appended to the image base URL after the company code,
            // e.g. "a.jpg" with code "X" becomes IMAGE_BASE_URL + "X/a.jpg". A null path gives a
            // null model. The same placeholder drawable is used while loading and on failure, and
            // requestSize asks for a 50 by 50 decode that Crop then stretches over the card.
            GlideImage(imageModel = {
                if (item.imagePath != null) {
                    if (item.imagePath!!.startsWith("http", true)) {
                        // Server photos are only served with the user's headers.
                        securedImageModel(item.imagePath, token, companyCode)
                    } else {

                        val imagePath = item.imagePath
                        if (imagePath!!.startsWith("/document")) {
                            imagePath
                        } else {
                            securedImageModel(BuildConfig.IMAGE_BASE_URL + companyCode + "/" + imagePath, token, companyCode)
                        }
                    }
                } else null
            }, modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .fillMaxSize(), component = rememberImageComponent {
                +PlaceholderPlugin.Loading(
                    source = painterResource(
                        id = R.drawable.placeholder
                    ),
                )
                +PlaceholderPlugin.Failure(
                    source = painterResource(
                        id = R.drawable.placeholder
                    ),
                )
            }, imageOptions = ImageOptions(
                contentScale = ContentScale.Crop,
                contentDescription = "image", requestSize = IntSize(50, 50)
            )
            )
            // An uploaded photo shows a check icon at bottom end that reports "uploaded". Any
            // other photo shows a spinner at bottom end and a refresh button at bottom start that
            // reports "uploading".
            if (item.uploaded) {
                IconButton(
                    onClick = remember(onAction) {
                        {
                            onAction("uploaded")
                        }
                    },
                    modifier = Modifier.align(Alignment.BottomEnd)
                ) {
                    Icon(imageVector = Icons.Default.CheckCircle, contentDescription = null)
                }
            } else {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(6.dp)
                        .align(Alignment.BottomEnd),
                    color = colorResource(id = R.color.purple_700),
                    strokeWidth = 3.dp
                )
                IconButton(
                    onClick = remember(onAction) {
                        {
                            onAction("uploading")
                        }
                    },
                    modifier = Modifier.align(Alignment.BottomStart)
                ) {
                    Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                }
            }

        }
    }

}


/**
 * Row of two equal cards, each (screen width / 2 - 30dp) wide, e.g. 150dp on a 360dp screen. Both
 * are tinted with the default division's colour, so they recolour whenever defDivision emits.
 */
@Composable
fun PhotoButtons(
    vm: PhotoListVM = hiltViewModel(),
    navController: NavController,
    showManagePermission: () -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Card(
            modifier = Modifier
                .width((screenWidth / 2) - 30.dp)
                .height(100.dp)
                .clickable {
                    // The gallery route is always given the argument "false".
                    navController.navigate(Screens.GalleryScreen.route + "/false")
                },
            elevation = 10.dp
        ) {
            // setCompanyColor turns settings_color into the card background; collectAsState
            // recomposes this card when the division changes.
            Column(
                modifier =
                Modifier.background(setCompanyColor(vm.defDivision.collectAsState().value.settings_color)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_gallery),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
                Text(
                    "Choose From \n Library", style = TextStyle(
                        color = Color.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        Spacer(modifier = Modifier.width(10.dp))
        Card(
            modifier = Modifier
                .width((screenWidth / 2) - 30.dp)
                .height(100.dp)
                .clickable {
                    // From Android 11 (API level 30) the camera opens only with all-files access
                    // granted. Without it, the screen's alert flag is raised and no navigation
                    // happens. Older versions go straight to the camera route.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {

                            // The camera route is always given the argument "50", in both
                            // branches.
                            navController.navigate(Screens.CameraScreen.route + "/50")
                        } else {
                            showManagePermission.invoke()
                        }
                    } else {
                        navController.navigate(Screens.CameraScreen.route + "/50")
                    }

                },
            elevation = 10.dp
        ) {
            Column(
                modifier =
                Modifier.background(setCompanyColor(vm.defDivision.collectAsState().value.settings_color)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_camera),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
                Text(
                    "Take From \n Camera", style = TextStyle(
                        color = Color.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}


/**
 * Preview of the full screen with a fresh nav controller and no progress callback; the view model
 * comes from the default argument.
 */
@Preview(showBackground = true)
@Composable
fun PhotoListPreview() {
    PhotoListScreen(navController = rememberNavController(), progress = null)
}
