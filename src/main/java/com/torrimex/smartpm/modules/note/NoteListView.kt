/*
 * Shows one lead's notes as cards under a top bar, a navigation bar and a job header, and sends
 * add, reply and delete actions on to other screens or to the view model. When the view model
 * emits on getArgsEvents, NoteListScreen takes the lead from the previous back stack entry and
 * asks the view model to go on. noteListItems then builds one NoteItem card per entry of
 * vm.notesList. Deleting takes two steps that share state: a card stores its note in
 * vm.noteToDelete and raises a dialog flag, and deleteNote acts on the answer. Add and reply put
 * their data in the current entry's savedStateHandle before navigating.
 */
package com.torrimex.smartpm.modules.note

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.BuildConfig
import com.torrimex.smartpm.R
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.utils.isNetworkAvailable
import com.torrimex.smartpm.utils.securedImageModel
import com.google.gson.JsonObject
import com.torrimex.smartpm.models.sub_models.NoteModel
import com.torrimex.smartpm.uiComponents.ConfirmationDialog
import com.torrimex.smartpm.uiComponents.HtmlText
import com.torrimex.smartpm.uiComponents.JobInfoView
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import kotlinx.coroutines.launch

/**
 * progress is passed through unchanged to the view model's work listener and may be null, as the
 * preview passes it.
 */
@Composable
fun NoteListScreen(
    navController: NavHostController,
    vm: NoteListVM = hiltViewModel(),
    progress: ((Boolean) -> Unit)?
) {
    val context = LocalContext.current
    // Raised by a card's delete button and lowered by deleteNote, so at most one confirmation
    // dialog shows at a time.
    val deleteNoteDialogState = remember { mutableStateOf(false) }
    // leadModel is a plain property of the view model, so the header's lead is held as state.
    val lead = remember { mutableStateOf(vm.leadModel) }

    val coroutineScope = rememberCoroutineScope()
    // Keyed on a constant, so this collector starts once when the screen enters composition and is
    // not restarted by recomposition. It hands the view model's progress to the loader.
    LaunchedEffect("listenWorkContinuation") {
        // The work runs in the scope from rememberCoroutineScope rather than the effect's own, so
        // it keeps running until NoteListScreen leaves composition.
        coroutineScope.launch {
            vm.listenWorkContinuation(progress)
        }
    }

    /**
     * Events Collector
     */
    LaunchedEffect(context){
        // Each event asks for the lead, which the screen that opened this one stored under "lead";
        // the notes are then loaded for it.
        vm.getArgsEvents.collect {
            // With no previous entry or no stored lead, vm.leadModel keeps its current value, and
            // afterArgsReceived is still called.
            navController.previousBackStackEntry?.savedStateHandle?.get<LeadModel>("lead")?.let {
                vm.leadModel = it
                lead.value = it
            }
            vm.afterArgsReceived()
        }
    }
    // This runs each time the screen enters composition, for example when it is shown again after
    // another screen. A true "refresh" flag on this entry's saved state causes one reload.
    LaunchedEffect(context)
    {
        navController.currentBackStackEntry?.savedStateHandle?.let {

            // A missing or false flag leaves the notes as they are.
            if(it.get<Boolean>("refresh") != null&& it.get<Boolean>("refresh") ==true)
            {
                // The flag is cleared before the reload, so entering composition again does not
                // load the notes a second time.
                it.set("refresh",false);
                vm.callGetNotesApi();
            }
        }
    }
    // This runs on every recomposition, not inside an effect, so the view model always holds the
    // controller passed in most recently.
    vm.setNavController(navController)
    Scaffold(
        topBar = {
            MainTopBar(vm)
        }
    ) { paddingValue ->
        Column() {
            NavigationBar(vm, navController, Icons.Default.Add)
            {
                // The Add icon's lambda opens the add-note screen for the current lead.
                addNote(navController,vm)
            }
            // lead.value is read here, so the header recomposes when the events collector stores a
            // new lead.
            JobInfoView(vm = vm, leadModel = lead.value)
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                // Cards come from vm.notesList.value. An empty list leaves only the bars and the
                // job header.
                noteListItems(vm,navController,deleteNoteDialogState);
            }
        }
        if(deleteNoteDialogState.value)
        {
            ConfirmationDialog(title = "Delete Note", text = "Are you sure you want to Delete this Note ?") {
                // it is the dialog's answer, passed on as confirmed.
                deleteNote(context,vm, deleteNoteDialogState, it)
            }
        }
    }
}

@Composable
fun NoteListPreview()
{
    // The default hiltViewModel supplies the view model, and no progress callback is given.
    NoteListScreen(rememberNavController(), progress = null);
}

/**
 * Draws one note as a bordered card with these rows: sender, recipients, HTML body, an optional
 * photo, then the creation time and a Reply button. onAction receives only "delete", from the
 * delete icon.
 */
@Composable
fun NoteItem(
    noteListVM: NoteListVM,
    item : NoteModel,
    navController: NavHostController,
    onAction: (String) -> Unit
)
{
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
        border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
        elevation = 5.dp

    )
    {
        Column() {
            Row(
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            )
            {


                // In this row the weights 50, 1, 6 and 6 split the width: the name gets 50/63,
                // about 79%, and each icon button gets 6/63, about 9.5%.
                Text(
                    text = "FROM: ${item.created_user_fullname}" ,
                    modifier = Modifier.weight(50f),
                    style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium)
                );
                Spacer(modifier = Modifier.weight(1f)) // Empty space
                IconButton(
                    onClick = {
                    },
                    modifier = Modifier.weight(6f),
                    content = {
                        Icon(Icons.Default.Edit, contentDescription = null, tint = MaterialTheme.colors.primary)
                    });
                IconButton(
                    onClick = { onAction("delete") },
                    modifier = Modifier.weight(6f),
                    content = {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    })


            }
            Row(
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {


                // The recipient text is built by the view model from the note.
                Text(
                    text = "TO: ${noteListVM.getToUsers(item)}",
                    style =TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium) );

            }
            Row(
                modifier = Modifier
                    .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {


                // A null note body is shown as an empty HTML text.
                HtmlText(text = item.note ?: "")
            }
            // Only the first photo is shown, because noteImageModel takes photos.firstOrNull().
            // With no photos, the whole row is left out.
            if (!item.photos.isEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The same placeholder drawable is shown while the image loads and if it
                    // fails. The image is requested at 200 by 200 pixels and cropped to fill.
                    GlideImage(
                        imageModel = {

                                     noteImageModel(item,noteListVM);
                        },
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp)),
                         imageOptions = ImageOptions(
                             contentScale = ContentScale.Crop,
                             contentDescription = "Image",
                             requestSize = IntSize(
                                 width = 200,
                                 height = 200
                             ),

                         ),
                        component = rememberImageComponent {
                            +PlaceholderPlugin.Loading(painterResource(id = R.drawable.placeholder))
                            +PlaceholderPlugin.Failure(painterResource(id = R.drawable.placeholder))
                        }
                    )
                }
            }

            Row(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {


                // The timestamp is shown as stored, and null shows as blank.
                Text(
                    text = item.created_at ?: "",
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = Color.Gray
                    )
                );
                OutlinedButton(
                    onClick = {
                        noteOutlinedClick(navController,noteListVM,item);

                    },
                    content = {
                        Text("Reply", style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium))
                        Spacer(Modifier.width(10.dp))
                        Icon(Icons.Default.Send, contentDescription = null)
                    })

            }
        }
    }
}

/**
 * The add button: the lead goes along under "lead" to the add-note screen.
 */
fun addNote(navController: NavHostController, vm: NoteListVM) {
    // This is the same key that this screen reads from its previous back stack entry when it takes
    // its own lead.
    navController.currentBackStackEntry?.savedStateHandle?.set("lead", vm.leadModel)
    navController.navigate(Screens.AddNoteScreen.route)
}

/**
 * One card per note. A card's delete button remembers that note and opens the confirmation.
 */
fun LazyListScope.noteListItems(
    vm: NoteListVM,
    navController: NavHostController,
    deleteNoteDialogState: MutableState<Boolean>
) {
    // Cards are matched to the list by position, because no item key is given.
    items(vm.notesList.value) { item ->
        NoteItem(vm, item, navController) { act ->
            if (act == "delete") {
                // The note is kept on the view model so deleteNote can find it after the dialog
                // answers. A later tap replaces it.
                vm.noteToDelete = item
                deleteNoteDialogState.value = true
            }
        }
    }
}

/**
 * Answer of the delete confirmation. The dialog closes either way; on yes, and only online,
 * vm.noteToDelete is deleted.
 */
fun deleteNote(
    context: Context,
    vm: NoteListVM,
    deleteNoteDialogState: MutableState<Boolean>,
    confirmed: Boolean
) {
    // The flag is lowered first, so the dialog closes whatever the answer is.
    deleteNoteDialogState.value = false
    if (confirmed) {
        // When offline, only an alert is shown. The note stays in the list and remains stored in
        // vm.noteToDelete.
        if (context.isNetworkAvailable()) vm.deleteNoteApi() else vm.alert(R.string.no_internet)
    }
}

/**
 * The note's first photo, from the note photo folder of the server, loaded with the user's
 * headers. A note without photos gives null.
 */
fun noteImageModel(item: NoteModel, vm: BaseViewModel): Any? {
    // A note with no photos, or whose first photo has a null attachment, returns null here.
    val attachment = item.photos.firstOrNull()?.attachment ?: return null
    // The URL is plain concatenation with no separator added. For example, an attachment "a.jpg"
    // becomes NOTE_IMAGE_BASE_URL followed directly by "a.jpg".
    return securedImageModel(BuildConfig.NOTE_IMAGE_BASE_URL + attachment, vm.user.token, vm.user.company_code)
}

/**
 * The reply button: the lead and the note go along as JSON under "args" to the reply screen.
 */
fun noteOutlinedClick(navController: NavHostController, vm: NoteListVM, item: NoteModel) {
    // Both objects are serialized with the view model's Gson into a single JSON object, so the
    // receiver reads the "lead" and "note" members from one string.
    val args = JsonObject().apply {
        add("lead", vm.gson.toJsonTree(vm.leadModel))
        add("note", vm.gson.toJsonTree(item))
    }
    // The arguments are stored as a string, not as the JsonObject itself, and are set before
    // navigate so they are already there when the reply screen opens.
    navController.currentBackStackEntry?.savedStateHandle?.set("args", args.toString())
    navController.navigate(Screens.ReplyNoteScreen.route)
}
