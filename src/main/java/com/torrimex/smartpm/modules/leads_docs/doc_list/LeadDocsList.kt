/*
 * Shows a lead's stored documents as a Compose screen backed by LeadDocsListVM: a top bar, a
 * navigation bar with an add action, the lead's job info, then a lazy list of document cards. The
 * screen gives the nav controller to the view model, starts listening for work continuation with
 * the given progress callback, and passes each argument event on to the view model. Deleting takes
 * two steps: a row's delete button stores the document in vm.docToDelete and raises a shared
 * dialog flag, and the confirmation dialog then either calls confirmDocDelete or lowers the flag.
 * Adding goes through the back stack's saved state: the lead is passed forward under "lead", and
 * an "add_new_doc" flag read on return triggers a reload.
 */
package com.torrimex.smartpm.modules.leads_docs.doc_list

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.models.room_models.LeadDocItem
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.ConfirmationDialog
import com.torrimex.smartpm.uiComponents.JobInfoView
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import kotlinx.coroutines.launch

@Composable
fun LeadDocsListScreen(
    navController: NavHostController,
    vm: LeadDocsListVM = hiltViewModel(),
    progress: ((Boolean) -> Unit)?
) {
    val context = LocalContext.current
    // Holds whether the delete confirmation is shown; every row and the dialog below share it, and
    // remember keeps it across recompositions.
    val deleteDocDialog = remember { mutableStateOf(false) }
    val databaseList = vm.databaseList
    val coroutineScope = rememberCoroutineScope()

    // The key is a constant string, so this runs once while the screen stays in composition; the
    // work is launched in the remembered scope, which is cancelled when the screen leaves
    // composition.
    LaunchedEffect("listenWorkContinuation") {
        coroutineScope.launch {
            vm.listenWorkContinuation(progress)
        }
    }

    LaunchedEffect(context) {
        // The emitted value is ignored; each emission only makes the view model handle its
        // arguments with the current nav controller.
        vm.getArgsEvents.collect {
            vm.collectArgsEvent(navController)
        }
    }
    // Reload the documents once after a new one has been added
    LaunchedEffect(context) {
        // Reads this screen's own back stack entry; if there is no entry or no saved state handle,
        // nothing reloads.
        navController.currentBackStackEntry?.savedStateHandle?.let {
            if (it.get<Boolean>("add_new_doc") == true) {
                // The flag is cleared before reloading, so the effect running again, for example
                // on a new context, does not reload a second time.
                it.set("add_new_doc", false)
                vm.getDocsApi(true)

            }
        }
    }

    // Assigned on every recomposition, so the view model holds the controller this screen is
    // currently using.
    vm.navController = navController
    Scaffold(
        topBar = { MainTopBar(vm) }
    ) {
        Column {
            // Navigation bar
            NavigationBar(
                vm,
                navController,
                Icons.Default.Add,
                { navController.navigationBarAction(vm) })
            JobInfoView(vm, vm.leadModel)
            Spacer(Modifier.height(10.dp))
            Divider()
            Spacer(Modifier.height(10.dp))
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {

                leadDocsListItems(databaseList, context, vm, navController, deleteDocDialog)

            }
        }
        // Shown while the flag is true; cancelling only lowers the flag, while confirming passes
        // the flag to confirmDocDelete, which is left to close the dialog.
        if (deleteDocDialog.value) {
            ConfirmationDialog(
                title = "Delete Document",
                text = "Are you sure you want to delete this document?",
                onAction = { confirmed ->
                    if (confirmed) vm.confirmDocDelete(context, deleteDocDialog)
                    else deleteDocDialog.value = false
                }
            )
        }
    }
}


/**
 * One row per stored document. The delete button of a row remembers that document and opens the
 * confirmation.
 */
fun LazyListScope.leadDocsListItems(
    databaseList: List<LeadDocItem>,
    context: Context,
    vm: LeadDocsListVM,
    navController: NavHostController,
    deleteDocDialog: MutableState<Boolean>
) {
    items(databaseList) { item ->
        DocItemView(context, vm, item, navController) { act ->
            if (act == "delete") {
                // The document is stored before the flag is raised, so the view model knows which
                // document the confirmation refers to.
                vm.docToDelete = item
                deleteDocDialog.value = true
            }
        }
    }
}

/**
 * The add button: the lead goes along under "lead" to the add-document screen.
 */
fun NavHostController.navigationBarAction(vm: LeadDocsListVM) {
    // Set on this screen's entry before navigating, so once the add screen opens, this entry
    // becomes its previous entry.
    currentBackStackEntry?.savedStateHandle?.set("lead", vm.leadModel)
    navigate(Screens.AddDocScreen.route)
}

@Composable
fun DocItemView(
    context: Context,
    leadDocsListVM: LeadDocsListVM,
    item: LeadDocItem,
    navController: NavHostController,
    onAction: (String) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 5.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
        elevation = 5.dp
    ) {
        Column {

            Row(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights 6, 50, 1 and 6 split the row width into 63 parts: the name gets
                // about 79% and each button about 10%.
                IconButton(
                    onClick = {leadDocsListVM.docItemPrimaryAction(navController, item)},
                    modifier = Modifier.weight(6f),) {
                    EyeOpenIcon()
                }
                Text(
                    text = item.name.toString(),
                    modifier = Modifier.weight(50f),
                    style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium)
                )
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = { onAction("delete") }, modifier = Modifier.weight(6f)) {
                    DeleteIcon()
                }
            }

        }
    }

}


@Preview
@Composable
fun PhotoListPreview() {
    // Passes no progress callback, so the work-continuation listener receives null.
    LeadDocsListScreen(navController = rememberNavController(), progress = null)
}
