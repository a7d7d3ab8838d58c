/*
 * Shows the sync status screen: a Scaffold with the shared top bar over a centred, padded list
 * holding the navigation bar and the photo Re-Sync card. One remembered flag links the card, which
 * sets it to open the confirmation dialog, with the dialog result, which clears it. The view model
 * gets the nav controller on each composition before the layout is built.
 */
package com.torrimex.smartpm.modules.settings.sync_status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.uiComponents.ConfirmationDialog
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

@Composable
fun SyncStatusView(
    navController: NavHostController,
    vm: SyncStatusVM = hiltViewModel(),
) {
    // Read here in composable scope so the dialog result handler can use the Context later.
    val context = LocalContext.current
    // remember keeps the flag across recompositions; it starts false each time this view enters
    // composition.
    val showReSyncDialog: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    // Runs on every recomposition, not only once, handing the view model whatever controller this
    // call received.
    vm.setNavController(navController)
    Scaffold(topBar = { MainTopBar(vm) }, content = {
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
            state = rememberLazyListState(),
            reverseLayout = false,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                NavigationBar(vm, navController) {}
            }
            item {
                // The photos card: a check while every photo is uploaded, otherwise its Re-Sync
                // button, which opens the dialog only when some photo is waiting; re-sync starts
                // after the user confirms.
                ReSyncCardItem(vm, showReSyncDialog)(this)
            }
        }

        if (showReSyncDialog.value) {
            ConfirmationDialog(
                "Re- Sync",
                "Are you sure you want to Re-sync the stucked Images ? Please click on Yes if your images are stucked from a long time.",
                // Closes the dialog and re-syncs only when the user confirmed and is online
                onAction = ReSyncDialogResult(context, vm, showReSyncDialog)
            )
        }
    })
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun SyncStatusPreview() {
    // Passes a fresh controller and leaves the view model to its hiltViewModel default.
    SyncStatusView(rememberNavController())
}
