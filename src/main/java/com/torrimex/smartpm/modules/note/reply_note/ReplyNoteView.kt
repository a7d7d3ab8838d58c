/*
 * Renders a note thread as a Compose screen: the note card, a list of reply cards, a one-line
 * reply input with a send button, and two delete confirmations. ReplyNoteScreen connects a
 * ReplyNoteVM to the NavHostController. One effect starts the VM's work-continuation listener, and
 * three effects collect VM event flows to navigate, set a flag on the previous back stack entry,
 * or read that entry's "args" string back into the VM. Taps on the note and reply cards only set
 * local dialog flags. Confirming a dialog then calls the matching VM delete method, but only when
 * the device has a network connection. The note card reads the VM's noteModel, while each reply
 * card draws only from its own RepliesModel.
 */
package com.torrimex.smartpm.modules.note.reply_note

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.sub_models.RepliesModel
import com.torrimex.smartpm.modules.note.noteImageModel
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.ConfirmationDialog
import com.torrimex.smartpm.uiComponents.HtmlText
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.torrimex.smartpm.utils.isNetworkAvailable
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import kotlinx.coroutines.launch

/**
 * Hosts the whole thread screen; progress is optional, and when it is null the start/stop signals
 * from the work listener are dropped by the safe call.
 */
@Composable
fun ReplyNoteScreen(
    navController: NavHostController,
    vm: ReplyNoteVM = hiltViewModel(),
    progress: ((Boolean) -> Unit)?
) {
    val replyNoteVM = vm
    val coroutineScope = rememberCoroutineScope()
    // Both dialog flags are held with remember, so they survive recomposition but are reset to
    // false if the composable leaves and re-enters composition.
    val deleteNoteDialog = remember { mutableStateOf(false) }
    val deleteReplyDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // The constant key runs this effect once per entry into composition. The listener is launched
    // into the remembered scope rather than the effect's own, so the effect returns at once and
    // the listener is cancelled only when ReplyNoteScreen leaves composition.
    LaunchedEffect(key1 = "listenWorkContinuation") {
        coroutineScope.launch {
            replyNoteVM.listenWorkContinuation(
                startProgress = { start -> progress?.invoke(start) }
            )

        }
    }

    // Keyed on context, so the collector restarts only when the context changes. NavigateUp (sent
    // after the note is deleted) goes back to the note list; any other screen is navigated to.
    LaunchedEffect(key1 = context) {
        // collect suspends for the life of the effect, so screens are handled one at a time in the
        // order the VM emits them.
        replyNoteVM.navigationEvents.collect { screen ->
            when (screen) {
                Screens.NavigateUp -> navController.navigateUp()
                else -> navController.navigate(screen.route)
            }
        }
    }

    // After the note is deleted the VM sends "refresh": the note list reloads its notes when it
    // finds that flag true on its entry.
    LaunchedEffect(key1 = context) {
        // If there is no previous back stack entry, the safe calls skip the write and the event is
        // lost.
        replyNoteVM.setArgsEvents.collect { key ->
            navController.previousBackStackEntry?.savedStateHandle?.set(key, true)
        }
    }
    // The emitted value itself is ignored: each event only triggers a read. getArgs receives null
    // when there is no previous entry or no "args" key was stored there.
    LaunchedEffect(key1 = context) {
        replyNoteVM.getArgsEvents.collect {
            replyNoteVM.getArgs(navController.previousBackStackEntry?.savedStateHandle?.get<String>("args"))
        }
    }

    // This runs in the composition body, so it repeats on every recomposition and the VM always
    // holds the controller currently passed in.
    replyNoteVM.setNavController(navController)

    // The Scaffold's content padding is discarded, so the content column is laid out without it.
    Scaffold(topBar = {
        MainTopBar(replyNoteVM)
    }) { _ ->
        Column {
            NavigationBar(
                replyNoteVM,
                navController = navController,
                onAction = {

                })
            // The string the note card passes to onAction is ignored; the dialog flag is the only
            // effect.
            NoteItem(replyNoteVM, onAction = {
                deleteNoteDialog.value = true
            })
            (0..20).toList()
            // weight(1f) gives the list all the height left between the note card and the input
            // row, which keeps the input row pinned to the bottom. Because padding comes before
            // background, the white fill covers only the area inside the 30dp start inset.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(start = 30.dp)
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
            ) {
                // Every reply card sets the same flag. deleteReplyApi takes no argument, so the
                // card's reply is kept in replyToDelete before the confirmation opens.
                items(replyNoteVM.repliesList.value) { item ->
                    ReplyItem(item, onAction = {
                        replyNoteVM.replyToDelete = item
                        deleteReplyDialog.value = true
                    })
                }
            }
            // IntrinsicSize.Max sets the row's height to its tallest child's intrinsic height, so
            // the button's fillMaxHeight makes it match the text field's height.
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 15.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // Reading the VM state here subscribes the row to it, so each keystroke written
                // back in onValueChange recomposes the field with the new text.
                val value = replyNoteVM.reply.value
                OutlinedTextField(
                    value = value,
                    onValueChange = { replyNoteVM.reply.value = it },
                    singleLine = true,
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    placeholder = { Text(text = "Reply") },
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .weight(1f),
                    shape = RoundedCornerShape(5.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        disabledTextColor = Color.LightGray,
                        focusedBorderColor = colorResource(id = R.color.purple_700),
                        unfocusedBorderColor = Color.LightGray,
                        backgroundColor = Color.Transparent
                    )
                )
                // The reply is validated, then connectivity is checked before calling the view
                // model. When offline, only the no_internet alert is shown and no request starts.
                OutlinedButton(
                    onClick = ReplyNoteSubmit(replyNoteVM, context),
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentWidth(),
                    border = BorderStroke(0.7.dp, colorResource(id = R.color.purple_700)),
                ) {
                    // The icon uses the same purple_700 tint as the button border and the focused
                    // field border.
                    Icon(
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .size(20.dp),
                        imageVector = Icons.Default.Send,
                        contentDescription = null,
                        tint = colorResource(id = R.color.purple_700)
                    )
                }
            }


        }
    }

    // The flag is cleared before the result is checked, so the dialog closes on both confirm and
    // cancel. For example, confirm while offline shows only the no_internet alert, and cancel does
    // nothing further.
    if (deleteNoteDialog.value) {
        ConfirmationDialog(
            title = "Delete Note",
            text = "Are you sure you want to Delete this Note ?"
        ) { result ->
            run {
                deleteNoteDialog.value = false
                if (result) {
                    if (context.isNetworkAvailable()) {
                        replyNoteVM.deleteNoteApi()
                    } else {
                        replyNoteVM.alert(R.string.no_internet)
                    }
                }
            }
        }
    }

    // This screen never clears replyToDelete, so it keeps the last tapped reply until another
    // card's delete button overwrites it.
    if (deleteReplyDialog.value) {
        ConfirmationDialog(
            title = "Delete Reply",
            text = "Are you sure you want to Delete this Reply ?"
        ) { result ->
            run {
                deleteReplyDialog.value = false
                if (result) {
                    if (context.isNetworkAvailable()) {
                        replyNoteVM.deleteReplyApi()
                    } else {
                        replyNoteVM.alert(R.string.no_internet)
                    }
                }

            }
        }
    }


}

/**
 * Draws the note card straight from replyNoteVM.noteModel: a sender row with edit and delete
 * buttons, the recipients, the HTML body, an optional first photo, and the creation time.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun NoteItem(replyNoteVM: ReplyNoteVM, onAction: (id: String?) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
        elevation = 5.dp,
        content = {
            Column(Modifier.padding(top = 10.dp)) {
                Row(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The four weighted children share the row width in the ratio 50:1:6:6, out of
                    // 63. The name gets about 79%, the spacer about 1.6%, and each button about
                    // 9.5%.
                    Text(
                        modifier = Modifier.weight(50f),
                        text = "FROM: " + replyNoteVM.noteModel.created_user_fullname,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        )

                    )
                    Spacer(modifier = Modifier.weight(1f))

                    IconButton(
                        onClick = {

                        },
                        modifier = Modifier
                            .weight(6f)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Edit,
                            contentDescription = null
                        )
                    }

                    // It always passes an empty string; the screen's handler does not use the
                    // argument.
                    IconButton(
                        onClick = { onAction("") },
                        modifier = Modifier
                            .weight(6f)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = null
                        )
                    }

                }


                Row(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The recipient text is whatever getToUsers builds from the same noteModel.
                    Text(
                        text = "TO: " + replyNoteVM.getToUsers(replyNoteVM.noteModel),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A null note body becomes an empty string, so HtmlText always gets a non-null
                    // value.
                    HtmlText(text = replyNoteVM.noteModel.note ?: "")
                }

                // The image row appears only when photos is non-empty. The first photo is shown.
                if (replyNoteVM.noteModel.photos.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The model lambda lets the loader resolve the source through
                        // noteImageModel. requestSize asks for a 200x200 image, and the same
                        // placeholder drawable is shown while loading and on failure.
                        GlideImage(
                            imageModel = { noteImageModel(replyNoteVM.noteModel, replyNoteVM) },
                            modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                            imageOptions = ImageOptions(
                                contentDescription = "Image",
                                contentScale = ContentScale.Crop,
                                requestSize = IntSize(200, 200)
                            ),
                            component = rememberImageComponent {
                                +PlaceholderPlugin.Loading(
                                    painterResource(R.drawable.placeholder)
                                )
                                +PlaceholderPlugin.Failure(
                                    painterResource(R.drawable.placeholder)
                                )
                            }
                        )
                    }
                }


                Row(
                    modifier = Modifier
                        .padding(
                            start = 20.dp,
                            top = 20.dp,
                            end = 20.dp,
                            bottom = 20.dp
                        )
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    // created_at is shown exactly as stored; null shows as an empty line.
                    Text(
                        text = replyNoteVM.noteModel.created_at.orEmpty(),
                        style = TextStyle(
                            fontSize = 14.sp, color = Color.Gray,
                            fontWeight = FontWeight.Medium
                        )
                    )

                }
            }
        }
    )
}

/**
 * Draws one reply card using only the passed RepliesModel: author, HTML reply text, and a footer
 * with the time plus edit and delete buttons.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun ReplyItem(item: RepliesModel, onAction: (id: String) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
        elevation = 5.dp,
        content = {
            Column(Modifier.padding(top = 10.dp)) {
                Row(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // As the only weighted child in the row, this text takes the full width; the
                    // value 50 has no effect relative to anything else.
                    Text(
                        modifier = Modifier.weight(50f),
                        text = item.created_user_fullname.orEmpty(),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }




                Row(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A null reply renders as empty HTML text, not as the string "null".
                    HtmlText(text = item.reply.orEmpty())
                }



                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 20.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {

                    // weight(1f) lets the timestamp take all width left after the two fixed 30dp
                    // buttons, which pushes the buttons to the right edge.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = item.created_at.orEmpty(),
                        style = TextStyle(
                            fontSize = 14.sp, color = Color.Gray,
                            fontWeight = FontWeight.Medium
                        )
                    )

                    IconButton(
                        onClick = {

                        },
                        modifier = Modifier
                            .width(30.dp)
                            .height(25.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Edit,
                            contentDescription = null,

                            )
                    }

                    // The empty string is not used by the screen, whose lambda captures the card's
                    // RepliesModel instead.
                    IconButton(
                        onClick = { onAction("") },
                        modifier = Modifier
                            .width(30.dp)
                            .height(25.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = null
                        )
                    }
                }
            }
        }
    )
}

/**
 * Calls the screen with a fresh NavController and the default hiltViewModel(); progress is null,
 * so progress signals are ignored.
 */
@Composable
fun ReplyNoteScreenPreview() {
    ReplyNoteScreen(rememberNavController(), progress = null)
}
