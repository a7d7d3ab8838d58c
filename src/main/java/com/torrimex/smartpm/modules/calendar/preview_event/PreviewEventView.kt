/*
 * A screen that shows one saved calendar event. PreviewEventDetails writes each non-empty field
 * through PreviewEventRow, and the event's photos are listed below as lazy items. Back, edit,
 * delete and the confirmed delete are handled by small callable classes that receive the nav
 * controller, the view model or the dialog flag. PhotoItem loads one photo with the user's token
 * and company code through securedGlideUrl.
 */
package com.torrimex.smartpm.modules.calendar.preview_event

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.BuildConfig
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB
import com.torrimex.smartpm.uiComponents.ConfirmationDialog
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.utils.securedGlideUrl
import com.zalrorel.mvvmdemo.utils.Utilities
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin

/**
 * Read-only view of one stored calendar event (the route's event_id) with its photos. Edit opens
 * the add-event screen, which picks the event up from EDIT_EVENT_BY_ID (saved by the view model);
 * delete asks first and then deletes on the server.
 */
@Composable
fun PreviewEventView(
    navController: NavHostController,
    vm: PreviewEventVM = hiltViewModel(),
    progress: ((Boolean) -> Unit)?
) {
    // Both effects below are keyed on the context, so they run again only if the context changes.
    val context = LocalContext.current
    // The flag is kept across recompositions with remember, not rememberSaveable, so a
    // configuration change closes the dialog.
    val deleteDocDialog = remember { mutableStateOf(false) }

    // Forwards the view model's progress to the caller while this screen is composed.
    LaunchedEffect(context, block = PreviewEventCollectProgress(vm, progress))

    // Back from editing this event (event_saved! on this entry): reload it, and hand the flag on
    // to the screen below, which lists it too.
    LaunchedEffect(context) {
        // remove both reads and clears the flag, so each save triggers one reload. The comparison
        // with true covers a missing entry or key.
        if (navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("event_saved!") == true) {
            navController.previousBackStackEntry?.savedStateHandle?.set("event_saved!", true)
            // The reload runs after the flag is passed on, so the screen below gets it even before
            // this event is refreshed.
            vm.reloadEvent()
        }
    }

    vm.setNavController(navController)
    // The event is read again on every recomposition, so the details and photos follow whatever
    // eventDetails currently holds.
    val event = vm.eventDetails
    // The photos are stored as the text of a Photos list; no photos gives an empty list.
    val photos = vm.parsePhotosObject(event.photos ?: "") ?: emptyList()

    Scaffold(topBar = {
        MainTopBar(vm)
    }) {
        Column(modifier = Modifier.fillMaxSize().padding(it)) {
            Row(
                modifier = Modifier.fillMaxWidth().height(56.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = PreviewEventPopBackStack(navController), content = ComposableSingletonsPreviewEventViewKt1.`lambda-1`)
                // Weight 1f gives the title all the width the three icons leave free.
                Text(
                    text = vm.title.collectAsState().value,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                )
                IconButton(onClick = PreviewEventNavigateToAddEvent(navController)) {
                    Icon(Icons.Default.Edit, "edit", tint = Color.Green)
                }
                // This only raises the dialog flag; nothing is deleted until the dialog is
                // confirmed.
                IconButton(onClick = PreviewEventShowDeleteDialog(deleteDocDialog)) {
                    Icon(Icons.Default.Delete, "delete", tint = Color.Red)
                }
            }
            LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp)) {
                // The details are the first lazy item, and the photos follow them.
                item { PreviewEventDetails(event) }
                // Photos are keyed by their index; the key lambda ignores the photo itself. Three
                // photos get the keys 0, 1 and 2.
                items(photos.size, PhotoListKeyLambda({ index, _ -> index }, photos), PhotoListContentTypeLambda(photos)) { index ->
                    PhotoListItemLambda(photos, vm)(this, index)
                }
            }
        }
        // The confirmation closes itself on either answer; PreviewEventDeleteConfirm resets the flag.
        if (deleteDocDialog.value) {
            ConfirmationDialog(
                title = "Delete Event",
                text = "Are you sure you want to delete this event?",
                onAction = PreviewEventDeleteConfirm(context, vm, deleteDocDialog, navController)
            )
        }
    }
}

/**
 * The event's fields, one labelled row each; empty fields are left out.
 */
@Composable
private fun PreviewEventDetails(event: CalendarEventsLocalDB) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        PreviewEventRow("Title", event.title)
        PreviewEventRow("Sub Title", event.sub_title)
        PreviewEventRow("Sub Title 2", event.sub_title2)
        // The date is converted only when it is present. A null date gives null, and its row is
        // left out.
        PreviewEventRow("Start Date", event.start_date?.let { Utilities.convertDateFormat(it) })
        PreviewEventRow("End Date", event.end_date?.let { Utilities.convertDateFormat(it) })
        // Only the exact value "1" shows "Yes" in place of the times. Any other value, null
        // included, shows Start Time and End Time.
        if (event.all_day_event == "1") {
            PreviewEventRow("All Day Event", "Yes")
        } else {
            PreviewEventRow("Start Time", event.start_time)
            PreviewEventRow("End Time", event.end_time)
        }
        PreviewEventRow("Event Pre-Fill", event.event_pre_fill_name)
        PreviewEventRow("Job", event.job_name)
        PreviewEventRow("City", event.job_city)
        PreviewEventRow("Vendor", event.vendor_name)
        PreviewEventRow("Division", event.division_short_name)
        PreviewEventRow("Location", event.location)
        PreviewEventRow("Description", event.description)
    }
}

@Composable
private fun PreviewEventRow(label: String, value: String?) {
    // A null or empty value writes nothing, not even the label. A value of spaces still produces a
    // row.
    if (!value.isNullOrEmpty()) {
        Text(text = label, style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold))
        Text(text = value, style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal))
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * One event photo from the server's event photo folder, loaded with the user's headers; the
 * placeholder shows while loading and on failure.
 */
@Composable
fun PhotoItem(attachment: String, token: String?, companyCode: String?) {
    // The URL is BuildConfig.EVENT_PHOTO with the attachment appended as it stands, so a file name
    // such as "a.jpg" is added straight onto the folder path. ContentScale.Crop fills the fixed
    // 220dp height.
    GlideImage(
        imageModel = { securedGlideUrl(BuildConfig.EVENT_PHOTO + attachment, token, companyCode) },
        modifier = Modifier
            .padding(vertical = 5.dp)
            .fillMaxWidth()
            .height(220.dp)
            .clip(RoundedCornerShape(4.dp)),
        imageOptions = ImageOptions(contentDescription = "image", contentScale = ContentScale.Crop),
        component = rememberImageComponent {
            +PlaceholderPlugin.Loading(painterResource(id = R.drawable.placeholder))
            +PlaceholderPlugin.Failure(painterResource(id = R.drawable.placeholder))
        }
    )
}
