/*
 * Shows a photo picker screen. GalleryView asks for the image-read permissions that suit the OS
 * level and composes MakeGallery only after they are granted. MakeGallery reads the album list and
 * the current album's images from GalleryVM. It lets the user switch albums through a drop-down
 * and lays the images out in a three-column grid of ImageCell items, each of which reports "click"
 * or "long_click" to galleryVM.imageClick. The tick button turns the selected images into File
 * objects and hands them to the previous back stack entry under "images_list", with "type" set to
 * "gallery", before leaving the screen.
 */
package com.torrimex.smartpm.modules.photo.gallery

import android.Manifest
import android.os.Build
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.local_models.GalleryAlbumData
import com.torrimex.smartpm.models.local_models.ImageModel
import com.torrimex.smartpm.uiComponents.dropdown.DropDown
import com.torrimex.smartpm.utils.permission.RequestMultiplePermissions
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin

/**
 * vm defaults to a GalleryVM from hiltViewModel() and is passed down unchanged, so MakeGallery and
 * every image cell work on the same ViewModel state.
 */
@Composable
fun GalleryView(
    navController: NavHostController,
    vm: GalleryVM = hiltViewModel()
) {
    val context = LocalContext.current

    Scaffold(

    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = padding)

        ) {
            // Android 13 (Tiramisu) and later use READ_MEDIA_IMAGES for photos, while older
            // versions need the storage permissions. The gallery is composed only once they are
            // granted, and the denied content draws nothing.
            RequestMultiplePermissions(
                permissions = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                         arrayListOf(Manifest.permission.READ_MEDIA_IMAGES)
                 }else{
                     arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                 },
                    context = context,
                    permissionNotAvailableContent = { },
                    content = { MakeGallery(galleryVM = vm, navController = navController) }
            )
        }

    }
}

@Composable
fun MakeGallery(galleryVM: GalleryVM, navController: NavHostController) {
    // Collecting the album flow here recomposes the screen when albums arrive. The list stays
    // empty until setLoadImages fills it, so the drop-down is absent at first.
    val res = galleryVM.albumList.collectAsState().value
    // The images are read from MediaStore once the permissions are granted and the gallery shows.
    LaunchedEffect(Unit) {
        galleryVM.setLoadImages()
    }
    Column() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 5.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cross only navigates up and writes nothing into the saved state, so the previous
            // screen receives no "images_list" from this path.
            Image(
                painter = painterResource(id = R.drawable.ic_cross_white),
                contentDescription = "print",
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .clickable {
                        navController.navigateUp()
                    },
                colorFilter = ColorFilter.tint(if (isSystemInDarkTheme()) Color.White else Color.Black)
            )


            Text(text = "Gallery")
            Image(
                painter = painterResource(id = R.drawable.ic_tick),
                contentDescription = "print",
                modifier = Modifier
                    .width(35.dp)
                    .height(35.dp)
                    .clickable {
                        // Each selected ImageModel becomes a java.io.File built from its path. For
                        // example, two selected images give a list of two File objects in
                        // selection-list order.
                        if (galleryVM.selectedImagesList.isNotEmpty()) {
                            val list =
                                galleryVM.selectedImagesList.map {
                                    Log.e("GalleryView", it.path)
                                    java.io.File(
                                        it.path
                                    )
                                }.toMutableList()

                            // The results must be written to the previous entry's savedStateHandle
                            // before navigateUp, so that screen can read them once it is shown
                            // again. If there is no previous entry, the safe calls skip the writes
                            // and navigation still happens.
                            navController.previousBackStackEntry?.savedStateHandle?.apply {
                                set("images_list", list)
                                set("type", "gallery")
                            }
                            navController.navigateUp()



                        } else {
                            // With nothing selected, the screen stays open and only the alert is
                            // raised.
                            galleryVM.alert(message = "Please Select Some Images First !")
                        }


                    },
                colorFilter = ColorFilter.tint(if (isSystemInDarkTheme()) Color.White else Color.Black)
            )

        }

        // The drop-down is built only once albums exist, because defaultSelected reads
        // res[0].name, which needs at least one element.
        if (res.isNotEmpty()) {
            DropDown(
                list = ArrayList<Any>(res),
                defaultSelected = res[0].name,
            ) { galleryRes, selected ->
                galleryRes as GalleryAlbumData
                if (selected) {
                    // The chosen album becomes the ViewModel's current album before its images are
                    // re-flagged and copied into the grid list.
                    galleryVM.selectedAlbum = galleryRes
                    // The grid's list is emptied in place so that only the new album's images
                    // remain after the addAll below.
                    galleryVM._imagesList.value.clear()
                    galleryVM.selectedAlbum.imagesList =
                        galleryVM.selectedAlbum.imagesList?.map {
                            // Images are re-flagged by id against the running selection, so picks
                            // made in other albums stay ticked. For example, an image with id 7
                            // selected in album A shows as selected in album B if B also holds id
                            // 7.
                            it.copy(is_selected = galleryVM.selectedImagesList.any { selectedImage -> selectedImage.id == it.id })
                        }?.toMutableList()
                    galleryVM._imagesList.value.addAll(galleryVM.selectedAlbum.imagesList as ArrayList<ImageModel>)
                    return@DropDown ""
                } else {
                    return@DropDown galleryRes.name
                }
            }
        }


        // Three fixed columns split the padded width equally, and each cell sizes itself from that
        // column width.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.padding(start = 12.dp, top = 20.dp, end = 12.dp)
        ) {
            // Each cell's callback captures its own item, so galleryVM.imageClick always gets the
            // image that was pressed together with the action string.
            itemsIndexed(galleryVM.imagesList.value) { _, item: ImageModel ->
                // A long press starts the selection; once something is selected, a tap toggles.
                ImageCell(item = item, onAction = { action ->
                    galleryVM.imageClick(action, item)
                })
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageCell(item: ImageModel, onAction: (String) -> Unit) {
    // fillMaxWidth together with aspectRatio(1f) makes every cell a square as wide as its grid
    // column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .combinedClickable(
                onLongClick = {
                    onAction.invoke("long_click")
                },
                onClick = {
                    onAction.invoke("click")
                }
            ),
    ) {
        // Glide loads straight from item.path. A requestSize of 300 by 300 keeps the decoded
        // bitmaps small for the grid, and the same placeholder drawable covers both loading and
        // failure.
        GlideImage(
            imageModel = { item.path },
            modifier = Modifier
                .fillMaxSize()
                .border(ButtonDefaults.outlinedBorder),
            imageOptions = ImageOptions(
                contentDescription = "Captured image",
                contentScale = ContentScale.Crop,
                requestSize = IntSize(300, 300),
            ),
            component = rememberImageComponent {
                +PlaceholderPlugin.Loading(painterResource(id = R.drawable.placeholder))
                +PlaceholderPlugin.Failure(painterResource(id = R.drawable.placeholder))
            },
        )
        // The translucent overlay and tick appear only when is_selected is true. That flag is set
        // by the album switch above or by whatever imageClick changes.
        if (item.is_selected) Box(
            Modifier
                .background(colorResource(id = R.color.white_transparent))
                .fillMaxSize()
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_tick),
                tint = colorResource(id = R.color.purple_700),
                modifier = Modifier.align(Alignment.BottomEnd),
                contentDescription = "tick"
            )
        }


    }

}
