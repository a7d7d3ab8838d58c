/*
 * Builds a note for one lead from text, tagged users and at most one photo, then saves it through
 * AddNoteVM. The screen reads the lead from the previous back stack entry and reads results from
 * the camera, gallery and tag users screens out of its own entry's saved state. It also writes the
 * current tags there before opening the tag users screen. AddNoteVM's events drive navigation and
 * the refresh flag written for the note list. Local flags control the camera/gallery choice dialog
 * and the storage permission alert. TagUsersBox shows removable TagCell chips and NotePhotoBox
 * shows the picked photo.
 */
package com.torrimex.smartpm.modules.note.add_note

import android.os.Build
import android.os.Environment
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.TagUser
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.ImageSelectionDialog
import com.torrimex.smartpm.uiComponents.JobInfoView
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.ManageStorageFilesPermissionAlert
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.torrimex.smartpm.utils.isNetworkAvailable
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import java.io.File
import kotlinx.coroutines.launch

/**
 * Add-note screen: the note text, tagged users (picked on the tag users screen) and one photo (from
 * the camera or the gallery screen), sent through AddNoteVM.uploadNote. The lead comes from the
 * note list's back stack entry under "lead".
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AddNoteView(
    navController: NavHostController,
    vm: AddNoteVM = hiltViewModel(),
    progress: ((Boolean) -> Unit)?
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // This is true while the camera/gallery choice dialog is shown.
    val showImageSelection = remember { mutableStateOf(false) }
    // This is true while the all-files access alert is shown. The choice dialog can stay open
    // underneath it.
    val showManagePermissionAlert = remember { mutableStateOf(false) }
    // Held as state so the header shows the lead as soon as it has been read.
    val lead = remember { mutableStateOf(vm.leadModel) }

    // Keyed on a constant, so the progress listener starts once while the screen is composed.
    LaunchedEffect("listenWorkContinuation") {
        coroutineScope.launch {
            vm.listenWorkContinuation(progress)
        }
    }

    // The lead is the one the note list stored on its own entry under "lead"; afterArgsReceived
    // then loads the user.
    LaunchedEffect(context) {
        // leadModel is set before getArgs runs. A missing "lead" leaves the previous value in
        // place.
        vm.getArgsEvents.collect {
            navController.previousBackStackEntry?.savedStateHandle?.get<LeadModel>("lead")?.let {
                vm.leadModel = it
                lead.value = it
            }
            vm.getArgs(navController)
        }
    }

    // After a successful upload the VM sends "refresh": the note list reloads its notes when it
    // finds that flag true on its entry.
    LaunchedEffect(context) {
        // Unlike the add-document screen, the emitted string is used as the key, so the VM decides
        // which flag the note list sees.
        vm.setArgsEvents.collect { key ->
            navController.previousBackStackEntry?.savedStateHandle?.set(key, true)
        }
    }

    LaunchedEffect(context) {
        // A NavigateUp event pops this screen; any other Screens value is navigated to by its
        // route.
        vm.navigationEvents.collect { screen ->
            when (screen) {
                Screens.NavigateUp -> navController.navigateUp()
                else -> navController.navigate(screen.route)
            }
        }
    }

    // Results handed back by the camera / gallery screens ("images_list") and the tag users screen
    // ("users_list"). The keys are removed once taken, so a later return from another screen does
    // not apply them again.
    LaunchedEffect(context) {
        // This effect runs each time the screen enters composition, which includes coming back
        // from the camera, gallery or tag users screen, so their results are picked up on return.
        navController.currentBackStackEntry?.savedStateHandle?.let {
            if (it.contains("images_list")) {
                // Only the first returned file is used. For example, a list of three images sets
                // notesImage to the path of the first, and an empty list leaves the current photo
                // unchanged.
                it.get<List<File>>("images_list")?.firstOrNull()?.let { image ->
                    vm.notesImage.value = image.path
                }
                it.remove<List<File>>("images_list")
            }
            if (it.contains("users_list")) {
                // The tag list is replaced in place, not merged. A key that is present but holds
                // null leaves the list empty.
                vm._usersList.value.clear()
                vm._usersList.value.addAll(it.get<ArrayList<TagUser>>("users_list") ?: arrayListOf())
                it.remove<ArrayList<TagUser>>("users_list")
            }
        }
    }

    // This is called on every recomposition.
    vm.setNavController(navController)

    Scaffold(topBar = {
        MainTopBar(vm)
    }) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            NavigationBar(vm, navController) { }
            JobInfoView(vm, lead.value)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AddNoteLabel("Note")
                // The field both shows and writes vm.note, so the VM holds the text that is
                // validated and uploaded.
                OutlinedTextField(
                    value = vm.note.collectAsState().value,
                    onValueChange = { vm.note.value = it },
                    placeholder = { Text(text = "Write your note") },
                    minLines = 5,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(5.dp)
                )
                Spacer(Modifier.height(18.dp))

                AddNoteLabel("Tag Users")
                TagUsersBox(vm) {
                    // The current tags go along under "users_list", where the tag users screen
                    // reads its preselection from this entry.
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "users_list",
                        ArrayList(vm._usersList.value)
                    )
                    // The saved state is written before navigating, so the tag users screen finds
                    // it on its previous entry.
                    navController.navigate(Screens.TagUsersScreen.route)
                }
                Spacer(Modifier.height(18.dp))

                AddNoteLabel("Photo")
                // A tap only opens the choice dialog handled at the end of this composable.
                NotePhotoBox(vm) { showImageSelection.value = true }
                Spacer(Modifier.height(18.dp))
            }
            Button(
                onClick = {
                    // checkValidations alerts and refuses an empty tag list or an empty note.
                    if (vm.checkValidations()) {
                        // Connectivity is checked at tap time here, not from a collected flow.
                        if (context.isNetworkAvailable()) vm.uploadNote()
                        else vm.alert(R.string.no_internet)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(48.dp)
            ) {
                Text(text = "Save")
            }
        }
    }

    // The dialog is drawn after the Scaffold, so it appears over the screen content.
    if (showImageSelection.value) {
        ImageSelectionDialog(imageOptionSelected = { option ->
            when (option) {
                "camera" -> {
                    // From Android 11 the camera needs all-files access first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                        // The choice dialog is left open here, so once the alert is closed the
                        // user can pick again.
                        showManagePermissionAlert.value = true
                    } else {
                        navController.navigate(Screens.CameraScreen.route + "/1")
                        showImageSelection.value = false
                    }
                }
                "gallery" -> {
                    // The gallery route has no storage access check.
                    navController.navigate(Screens.GalleryScreen.route + "/true")
                    showImageSelection.value = false
                }
            }
        }) {
            // Dismissing the dialog only clears the flag; no photo is changed.
            showImageSelection.value = false
        }
    }
    if (showManagePermissionAlert.value) {
        // Closing the alert only hides it and does not ask for the permission here.
        ManageStorageFilesPermissionAlert(text = "You have to provide Manage Storage Permission to your app to Continue !") {
            showManagePermissionAlert.value = false
        }
    }
}

@Composable
private fun AddNoteLabel(text: String) {
    // This is a bold section heading, white in dark theme and black otherwise, followed by a fixed
    // 10dp gap.
    Text(
        text,
        style = TextStyle(
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
    )
    Spacer(Modifier.height(10.dp))
}

/**
 * The tagged users as removable chips; a tap on the box opens the tag users screen.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TagUsersBox(vm: AddNoteVM, onClick: () -> Unit) {
    // defaultMinSize keeps the box tappable at 50dp tall while there are no chips, and it grows as
    // chips wrap onto more lines.
    Box(
        modifier = Modifier
            .background(
                colorResource(id = if (isSystemInDarkTheme()) R.color.text_fields_background_dark else R.color.text_fields_background),
                RoundedCornerShape(5.dp)
            )
            .defaultMinSize(minHeight = 50.dp)
            .fillMaxWidth()
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        val users = vm.usersList.collectAsState().value
        if (users.isEmpty()) {
            Text(
                "Select Users",
                Modifier.padding(15.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.text_fields_hint),
                    fontWeight = FontWeight.Bold,
                )
            )
        } else {
            // FlowRow wraps chips onto new lines when a row is full.
            FlowRow(modifier = Modifier.padding(8.dp)) {
                for (item in users) {
                    // The chip's string argument is ignored. remove takes out the first element
                    // equal to this user from the VM's list.
                    TagCell(item) { vm._usersList.value.remove(item) }
                }
            }
        }
    }
}

/**
 * The picked photo, or the upload prompt while there is none; a tap opens the camera / gallery
 * choice.
 */
@Composable
private fun NotePhotoBox(vm: AddNoteVM, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .background(
                colorResource(id = if (isSystemInDarkTheme()) R.color.text_fields_background_dark else R.color.text_fields_background),
                RoundedCornerShape(5.dp)
            )
            .height(220.dp)
            .fillMaxWidth()
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // An empty path means no photo, and the upload prompt is shown instead.
        val image = vm.notesImage.collectAsState().value
        if (image.isNotEmpty()) {
            // The same placeholder drawable is used while loading and when the path cannot be
            // loaded. Crop fills the 220dp box and may cut the image edges.
            GlideImage(
                imageModel = { image },
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .fillMaxSize(),
                component = rememberImageComponent {
                    +PlaceholderPlugin.Loading(painterResource(id = R.drawable.placeholder))
                    +PlaceholderPlugin.Failure(painterResource(id = R.drawable.placeholder))
                },
                imageOptions = ImageOptions(
                    contentDescription = "image",
                    contentScale = ContentScale.Crop
                )
            )
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_upload),
                    contentDescription = "",
                    tint = colorResource(id = R.color._6F798E)
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Browse Photo to upload",
                    style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium)
                )
            }
        }
    }
}
