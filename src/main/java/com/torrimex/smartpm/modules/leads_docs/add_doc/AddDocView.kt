/*
 * Lets the user pick any number of files for one lead, lists them with a delete button each, and
 * hands them to AddDocVM for upload. The screen composable connects AddDocVM's event flows to the
 * NavHostController: a progress listener, lead reads from the previous back stack entry, a result
 * flag written back to that entry, and navigation commands. A picker result becomes two parallel
 * lists on the VM: Uris for showing names and cached Files for sending. The Upload button stays
 * disabled until the VM's selection flag is true, and DocPickerCard and SelectedDocs are the two
 * states of the scrollable body.
 */
package com.torrimex.smartpm.modules.leads_docs.add_doc

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.graphics.Color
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
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.JobInfoView
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.zalrorel.mvvmdemo.utils.Utilities
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Add-document screen: pick files, see their names, upload them through AddDocVM.uploadDoc. The
 * lead comes from the document list's back stack entry under "lead"; after a successful upload the
 * list is told to reload ("add_new_doc") and the screen navigates up.
 */
@Composable
fun AddDocView(
    navController: NavHostController,
    vm: AddDocVM = hiltViewModel(),
    progress: ((Boolean) -> Unit)?
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Held as state so the header shows the lead as soon as it has been read.
    val lead = remember { mutableStateOf(vm.leadModel) }

    // The listener is launched into the remembered scope, so the effect body returns at once. The
    // listener then runs until the screen leaves composition, and the constant key means the
    // effect never restarts.
    LaunchedEffect("listenWorkContinuation") {
        coroutineScope.launch {
            vm.listenWorkContinuation(progress)
        }
    }

    // This runs once per getArgsEvents emission. leadModel is assigned before getArgs is called.
    // If the previous entry holds no "lead", both the VM field and the header state keep their
    // earlier value.
    LaunchedEffect(context) {
        vm.getArgsEvents.collect {
            navController.previousBackStackEntry?.savedStateHandle?.get<LeadModel>("lead")?.let {
                vm.leadModel = it
                lead.value = it
            }
            vm.getArgs(navController)
        }
    }

    // The VM sends "refresh" after a successful upload; the document list reloads when it finds
    // "add_new_doc" true on its entry.
    LaunchedEffect(context) {
        vm.setArgsEvents.collect {
            // The emitted value is not read here; every emission writes the same "add_new_doc"
            // flag.
            navController.previousBackStackEntry?.savedStateHandle?.set("add_new_doc", true)
        }
    }

    // A NavigateUp event pops this screen; any other Screens value is navigated to by its route.
    LaunchedEffect(context) {
        vm.navigationEvents.collect { screen ->
            when (screen) {
                Screens.NavigateUp -> navController.navigateUp()
                else -> navController.navigate(screen.route)
            }
        }
    }

    // Each picked Uri is copied into a cache file; uploadDoc pairs selectDocFile and selectFileUri
    // by index, so a Uri whose content cannot be read is dropped from both.
    val docPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetMultipleContents()
    ) { uris ->
        if (uris.isNotEmpty()) {
            coroutineScope.launch {
                // Each Uri is read on the IO dispatcher because it is copied to a file. Example:
                // picking three files where the second cannot be read gives two pairs, so both
                // lists below have size 2 and index 1 means the third file in each.
                val picked = withContext(Dispatchers.IO) {
                    uris.mapNotNull { uri -> Utilities.uriToFile(context, uri)?.let { file -> uri to file } }
                }
                // When no picked file could be read, the earlier selection is left as it was and
                // only the alert is shown.
                if (picked.isNotEmpty()) {
                    vm.selectFileUri = picked.map { it.first }
                    vm.selectDocFile = picked.map { it.second }
                    // This is called only after both lists are assigned, so anything it reads sees
                    // the new, matching pair.
                    vm.onSelecteddocs()
                } else {
                    vm.alert("Could not read the selected file !")
                }
            }
        }
    }

    // This is called on every recomposition, not once.
    vm.setNavController(navController)

    // These values are read at composition. The Upload button's enabled state and the offline
    // check in onClick both use the values from the last recomposition.
    val isDocSelected = vm._isDocSelected.collectAsState().value
    val internetAvailable = vm.internetAvailable.collectAsState().value

    Scaffold(topBar = {
        MainTopBar(vm)
    }) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            NavigationBar(vm, navController) { }
            JobInfoView(vm, lead.value)
            // The division line is left out entirely while divisionName is empty.
            if (vm.divisionName.value.isNotEmpty()) {
                Text(
                    text = "Division: ${vm.divisionName.value}",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = TextStyle(fontSize = 15.sp)
                )
            }
            // weight(1f) gives the scrolling body all the height the header and button leave,
            // which keeps Upload pinned at the bottom however long the file list grows.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (!isDocSelected) {
                    DocPickerCard { docPickerLauncher.launch("*/*") }
                } else {
                    SelectedDocs(vm)
                }
            }
            Button(
                onClick = {
                    // uploadDoc sends nothing while offline, so the user is told here.
                    if (internetAvailable) vm.uploadDoc(context)
                    else vm.alert(R.string.no_internet)
                },
                enabled = isDocSelected,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(48.dp)
            ) {
                Text(text = "Upload")
            }
        }
    }
}

/**
 * The whole card is the tap target, and its background follows the system dark theme.
 */
@Composable
private fun DocPickerCard(onClick: () -> Unit) {
    Card(
        shape = RoundedCornerShape(5.dp),
        elevation = 5.dp,
        modifier = Modifier
            .height(160.dp)
            .fillMaxWidth()
            .clickable { onClick() },
        backgroundColor = colorResource(
            id = if (isSystemInDarkTheme()) R.color.text_fields_background_dark else R.color.text_fields_background
        )
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_upload_file),
                contentDescription = null
            )
            Text(
                text = "Browse Files to Upload",
                modifier = Modifier.padding(vertical = 10.dp),
                style = TextStyle(
                    color = if (isSystemInDarkTheme()) Color.White else colorResource(id = R.color._6F798E),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}

/**
 * One row per picked file: its name (the one it is uploaded under) and a delete button. Deleting
 * the last file brings the picker back.
 */
@Composable
private fun SelectedDocs(vm: AddDocVM) {
    val context = LocalContext.current
    Column {
        // Nothing is drawn while selectFileUri is null. A row's index is also its position in
        // selectDocFile, which is why the delete call passes it.
        vm.selectFileUri?.forEachIndexed { index, uri: Uri ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A name that getFileName cannot resolve is shown as an empty box rather than
                // dropping the row.
                Text(
                    text = Utilities.getFileName(context, uri) ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .border(BorderStroke(1.dp, Color.Gray), RoundedCornerShape(8.dp))
                        .padding(8.dp),
                    style = TextStyle(fontSize = 15.sp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = "Delete",
                    modifier = Modifier.clickable {
                        // The lists returned by the callback replace both VM lists together,
                        // keeping Uris and Files aligned by index.
                        vm.onDeleteClicked(index, vm.selectFileUri, vm.selectDocFile, vm.selectFileUri) { uris: List<Uri>?, files: List<File>?, _ ->
                            vm.selectFileUri = uris
                            vm.selectDocFile = files
                        }
                    },
                    tint = Color.Red
                )
            }
            // The 8dp gap follows every row, including the last.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
