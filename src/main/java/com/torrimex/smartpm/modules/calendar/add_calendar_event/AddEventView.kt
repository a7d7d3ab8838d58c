/*
 * Builds the screen for adding a calendar event and the photo and document pickers it uses.
 * AddEventView wraps the form in a Scaffold: a top bar, a navigation bar, a lazy form list built
 * by AddEventListContent, and a Save button wired to SubmitAction. The error text states are
 * created here and passed to both the form and SubmitAction. Each time the screen enters
 * composition, it copies any results that other screens left in the current back stack entry's
 * savedStateHandle into the view model. UploadPhotos shows either the chosen event image or an
 * upload prompt. DocsForm either offers a multi-file picker or lists the picked files with delete
 * icons.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.sub_models.TagUser
import com.torrimex.smartpm.uiComponents.ImageSelectionDialog
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.ManageStorageFilesPermissionAlert
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.google.android.gms.maps.model.LatLng
import com.zalrorel.mvvmdemo.utils.Utilities
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import java.io.File
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Two flags decide which dialog is showing, and the view model holds the form values. The screen's
 * other methods all receive these same objects, so a change made through one is seen by the
 * others.
 */
@Composable
fun AddEventView(navController : NavHostController, vm: AddEventVM = hiltViewModel(),
    progress:(Boolean)->Unit
) {



    // Stays true while the storage permission alert should be shown; ManagePermissionDismissed is
    // given this flag.
    val openManageStorageFilesPermissionDialog = remember { mutableStateOf(false) }
    // Stays true while the image source dialog is composed; both ImageSourceSelected and
    // ImageSelectionDismissed receive it.
    val openImageSelectionDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // These local coordinates are only passed to SubmitAction. The back-stack map coordinates read
    // below go into vm.selectedMapAddressLat/Lng, not into these states.
    val selectedMapAddressLat = remember { mutableStateOf("") }
    val selectedMapAddressLng = remember { mutableStateOf("") }

    // One state object per checked field. The same instances go to AddEventListContent and
    // SubmitAction, so both work on a single copy of each message.
    val titleError = remember { mutableStateOf("") }
    val subCalendarError = remember { mutableStateOf("") }
    val startDateError = remember { mutableStateOf("") }
    val endDateError = remember { mutableStateOf("") }
    val startTimeError = remember { mutableStateOf("") }
    val endTimeError = remember { mutableStateOf("") }
    val divisionError = remember { mutableStateOf("") }

    // The key is a constant string, so this effect starts once each time the screen enters
    // composition and is not restarted by recomposition.
    LaunchedEffect("listenWorkContinuation") {
        coroutineScope.launch {
            ProgressCollectingAction(vm, progress)()
        }
    }

    // The key is the context, so this runs each time the screen re-enters composition, for example
    // after returning from a picker screen. The keys are never removed, so every later entry
    // applies the stored values again.
    LaunchedEffect(context ) {
        navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            if (savedStateHandle.contains("images_list")) {
                val imagesListData = savedStateHandle.get<List<File>>("images_list")
                if (!imagesListData.isNullOrEmpty()) {
                    // Only the first file's path is used: a list of three images sets eventImage
                    // to the path of element 0 alone.
                    vm.eventImage.value = savedStateHandle.get<List<File>>("images_list")?.get(0)?.path.toString()
                    Log.e("images_list_AddCalendarEventView","AddCalendarEventView: ${vm.eventImage.value}")

                }
            }
            if (savedStateHandle.contains("users_list")) {
                val usersListData = savedStateHandle.get<List<TagUser>>("users_list")
                if (!usersListData.isNullOrEmpty()) {
                    // Clearing before adding replaces the tagged users rather than appending to
                    // them, so coming back twice with the same list does not duplicate entries.
                    vm.tagUser.value.clear()
                    vm.tagUser.value.addAll(savedStateHandle.get<ArrayList<TagUser>>("users_list") ?: ArrayList<TagUser>())
                }
            }
            if (savedStateHandle.contains("sub_calendar_id")) {
                // A key that is present but holds null sets the field to an empty string instead
                // of leaving the old value.
                vm.subCalendarId.value = savedStateHandle.get<String>("sub_calendar_id") ?: ""
            }
            if (savedStateHandle.contains("sub_calendar_name")) {
                vm.subCalendarValue.value = savedStateHandle.get<String>("sub_calendar_name") ?: ""
            }
            if (savedStateHandle.contains("clientName_id")) {
                vm.clientNameId.value = savedStateHandle.get<String>("clientName_id") ?: ""
            }
            if (savedStateHandle.contains("clientName_name")) {
                vm.clientNameValue.value = savedStateHandle.get<String>("clientName_name") ?: ""
            }
            if (savedStateHandle.contains("clientName_address")) {
                vm.clientAddress.value = savedStateHandle.get<String>("clientName_address") ?: ""
            }
            if (savedStateHandle.contains("clientName_addressLatLng")) {
                // If the stored LatLng is null, the safe call makes toString produce the text
                // "null" for both coordinates.
                val addressLatLng = savedStateHandle.get<LatLng>("clientName_addressLatLng")
                vm.clientAddressLat.value = addressLatLng?.latitude.toString()
                vm.clientAddressLng.value = addressLatLng?.longitude.toString()
            }
            if (savedStateHandle.contains("vendor_id")) {
                vm.vendorId.value = savedStateHandle.get<String>("vendor_id") ?: ""
            }
            if (savedStateHandle.contains("vendor_name")) {
                vm.vendorValue.value = savedStateHandle.get<String>("vendor_name") ?: ""
            }
            if (savedStateHandle.contains("project_id")) {
                vm.projectId.value = savedStateHandle.get<String>("project_id") ?: ""
            }
            if (savedStateHandle.contains("project_name")) {
                vm.projectValue.value = savedStateHandle.get<String>("project_name") ?: ""
            }
            if (savedStateHandle.contains("eventPreFill_id")) {
                vm.eventPreFillId.value = savedStateHandle.get<String>("eventPreFill_id") ?: ""
            }
            if (savedStateHandle.contains("eventPreFill_name")) {
                vm.eventPreFillValue.value = savedStateHandle.get<String>("eventPreFill_name") ?: ""
            }
            // The latitude, longitude and address are three separate keys, so each one is applied
            // on its own, even if the others are missing.
            if (savedStateHandle.contains("map_address_lat")) {
                vm.selectedMapAddressLat.value = savedStateHandle.get<String>("map_address_lat") ?: ""
            }
            if (savedStateHandle.contains("map_address_lng")) {
                vm.selectedMapAddressLng.value = savedStateHandle.get<String>("map_address_lng") ?: ""
            }
            if (savedStateHandle.contains("map_address")) {
                vm.selectedMapAddress.value = savedStateHandle.get<String>("map_address") ?: ""
            }

        }
    }
    // This runs on every recomposition, so the view model always holds the controller from the
    // latest composition.
    vm.setNavController(navController)
    Scaffold(topBar = {
        MainTopBar(vm)
    }, bottomBar = {
        SaveButton(SubmitAction(vm, context,  titleError, subCalendarError, startDateError, endDateError, startTimeError, endTimeError, divisionError, selectedMapAddressLat, selectedMapAddressLng, navController))
    }, content = {
        Column(modifier = Modifier.padding(it)) {
            // The navigation bar comes before the list in the Column, so it does not scroll with
            // the form.
            NavigationBar(vm, navController, null, IgnoreStringAction)
            // AddEventListContent returns a function over LazyListScope; calling it with this adds
            // its items to the list, inset 20dp on each side.
            LazyColumn(modifier = Modifier.padding(start = 20.dp, end = 20.dp), content = {
                AddEventListContent(
                    vm, titleError, navController, subCalendarError, context, startDateError, endDateError, startTimeError,
                    endTimeError, divisionError, openImageSelectionDialog)(this)
            })

            // The dialog is composed only while the flag is true; the selection handler also
            // receives the permission flag.
            if (openImageSelectionDialog.value){
                Log.e("showImageSelection_1", "AddCalendarEventVie")
                ImageSelectionDialog(
                    ImageSourceSelected(navController, openManageStorageFilesPermissionDialog, openImageSelectionDialog),
                    ImageSelectionDismissed(openImageSelectionDialog))
            }
            // Composed after the image dialog in the same Column, so both can appear if both flags
            // are true.
            if (openManageStorageFilesPermissionDialog.value) {
                ManageStorageFilesPermissionAlert(
                    "You have to provide Manage Storage Permission to your app to Continue !",
                    ManagePermissionDismissed(openManageStorageFilesPermissionDialog)
                )
            }
        }
    })

}

/**
 * Draws a bold field label, colored white in dark theme and black otherwise, with a red asterisk
 * when isRequire is true. The 10dp Spacer sits outside the Row, so the caller's layout places it
 * below the label.
 */
@Composable
fun LableView(isRequire: Boolean, value: String) {
    Row(verticalAlignment = Alignment.Top) {
        Text(
            text = value,
            style = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        )
        if (isRequire) {
            Text(
                text = "*",
                style = TextStyle(
                    color = Color.Red,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
    Spacer(modifier = Modifier.height(10.dp))
}

/**
 * The 80dp Box has 16dp of padding on every side, which leaves 80 − 32 = 48dp of height for the
 * button that fills it.
 */
@Composable
private fun SaveButton(onClick : () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            content = {
                Text(text = "Save")
            }
        )
    }
}
/**
 * Shows a 220dp clickable area that opens the image selection dialog through showSelectionDialog.
 * The area holds either the selected event image or an upload icon with a prompt.
 */
@Composable
fun UploadPhotos(vm: AddEventVM, showSelectionDialog : () ->Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Upload button box
        val strokeColor = colorResource(id = R.color._767C8D)
        val backgoundColor =
            if (isSystemInDarkTheme()) colorResource(id = R.color.text_fields_background_dark) else colorResource(
                id = R.color.text_fields_background
            )
        // The background is set before height and width, and clickable is applied last, so the
        // whole 220dp area responds to taps.
        Box(
            modifier = Modifier.background(backgoundColor)
                .height(220.dp).fillMaxWidth()
                .drawBehind(UploadPhotosDrawBehind)
                .clickable { showSelectionDialog.invoke() },
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Collecting as state recomposes this block when eventImage changes; an empty
                // value shows the upload prompt instead of an image.
                val eventImage = vm.eventImage.collectAsState().value
                if (eventImage.length > 0) {
                    // Glide loads the stored file path as the model. The placeholder drawable is
                    // shown both while loading and on failure, and Crop fills the box.
                    GlideImage(
                        imageModel = { vm.eventImage.value },
                        modifier= Modifier.clip(RoundedCornerShape(4.dp)).fillMaxSize(),imageOptions =  ImageOptions(
                            contentDescription = "image",
                            contentScale = ContentScale.Crop
                        ), component = rememberImageComponent {
                            +PlaceholderPlugin.Loading(painterResource(id = R.drawable.placeholder))
                            +PlaceholderPlugin.Failure(painterResource(id = R.drawable.placeholder))
                        }
                    )

                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_upload),
                        contentDescription = "",
                        tint = colorResource(
                            id = R.color._6F798E
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "Browse Photo to upload",
                        style = TextStyle(
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }
        }
    }
}
/**
 * Lets the user pick any number of files. It converts the returned URIs to Files in the view model
 * and then switches to a list of file names with delete icons, based on _isDocSelected.
 */
@Composable
fun DocsForm(vm: AddEventVM) {

    val context = LocalContext.current
    // GetMultipleContents hands back a list of content URIs, which is empty if the user picks
    // nothing. The result is only stored here; conversion happens later, during composition, in
    // the card below.
    val docPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetMultipleContents()
    ) { fileUri ->
        vm.selectFileUri = fileUri


    }
    // False shows the picker card; any other value shows the list of picked files.
    val isDocselected = vm._isDocSelected.collectAsState().value
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (isDocselected == false){
            val cornerRadius = RoundedCornerShape(5.dp)
            val textFieldBackgroundColor =
                if (isSystemInDarkTheme()) colorResource(id = R.color.text_fields_background_dark) else colorResource(
                    id = R.color.text_fields_background
                )

            Card(
                shape = cornerRadius,
                elevation = 5.dp,
                modifier = Modifier.height(160.dp).fillMaxWidth()
                    .clickable {
                        docPickerLauncher.launch("*/*")
                    },
                backgroundColor = textFieldBackgroundColor
            ) {

                // Border
                val strokeColor = if (isSystemInDarkTheme()) Color.White  else colorResource(
                    id = R.color._6F798E
                )
                Box(modifier = Modifier.drawBehind(DocsDashBorder(strokeColor)), contentAlignment = Alignment.TopStart) {
                    Column(modifier = Modifier.wrapContentHeight().align(Alignment.Center),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally) {

                        Image(
                            painter = painterResource(id = R.drawable.ic_upload_file),
                            contentDescription = "print"
                        )
                        val textColor =
                            if (isSystemInDarkTheme()) Color.White else colorResource(
                                id = R.color._6F798E
                            )
                        Text(
                            text = "Browse Files to Upload", modifier = Modifier.padding(vertical = 10.dp), style = TextStyle(
                                color = textColor,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                    // Turn the picked URIs into files and hand them to the view model
                    val selectFileUri = vm.selectFileUri
                    // This conversion runs during composition whenever the picker card is composed
                    // with a non-null URI list.
                    if (selectFileUri != null){
                        // Null URIs and URIs that uriToFile cannot turn into a File are skipped,
                        // so mediaFiles can be shorter than the URI list.
                        val mediaFiles = mutableListOf<File>()

                        for (uri in selectFileUri) {
                            if (uri != null) {
                                val filePath = Utilities.uriToFile(context, uri)
                                if (filePath != null){
                                    mediaFiles.add(filePath)

                                }
                                Log.e("is_valid_file", "LeadDocsForm: ${filePath?.isFile}")

                                // These three steps sit inside the loop, so they repeat for each
                                // URI with a growing list. With three valid URIs, selectDocFile is
                                // set to lists of 1, 2 and then 3 files, and onSelecteddocs is
                                // called three times.
                                vm.selectDocFile = mediaFiles.toList()
                                vm.selectFileUri = selectFileUri
                                vm.onSelecteddocs()
                                // The file name and MIME type are worked out only to be logged;
                                // nothing else uses them.
                                val fileName = Utilities.getFileName(context, uri)
                                val fileMimeType = fileName?.let { Utilities.getFileMimeType(it) }
                                Log.e("selectedFileMiMeType__", "LeadDocsForm: ${fileMimeType}")
                            }
                        }
                    }
                }
            }
        }
        else{
            Column {
                // Each picked URI gets one row, and its index in selectFileUri identifies it when
                // the delete icon is tapped.
                vm.selectFileUri?.forEachIndexed { index, uri ->
                    Row(modifier = Modifier.padding(0.dp), verticalAlignment = Alignment.CenterVertically) {
                        // A URI whose name cannot be resolved shows as an empty field.
                        var title = Utilities.getFileName(context, uri)
                        if (title == null){
                            title = ""
                        }
                        // The value is read from the URI's file name on each composition, so the
                        // field always shows that name.
                        BasicTextField(
                            value = title, onValueChange = DocsIgnoreString, modifier = Modifier
                                .background(Color.White, shape = RoundedCornerShape(8.dp))
                                .border(BorderStroke(1.dp, Color.Black), shape = RoundedCornerShape(8.dp))
                                .padding(8.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = "Delete",
                            modifier = Modifier.clickable {
                                // The delete handler gets the row index and the current URI and
                                // file lists, with selectFileUri passed twice, plus a
                                // DocsFilesChanged callback built from the view model.
                                vm.onDeleteClicked(index, vm.selectFileUri, vm.selectDocFile, vm.selectFileUri, DocsFilesChanged(vm))
                                Log.e("AddEventView", "LeadDocsForm: clicked!!>>${vm._isDocSelected.asStateFlow().value}")
                            }, tint = Color.Red
                        )
                    }

                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }
}
