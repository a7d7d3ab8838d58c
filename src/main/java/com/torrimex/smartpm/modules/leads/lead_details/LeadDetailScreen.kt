/*
 * Shows one lead and links on to its notes, photos and documents. The lead travels by back stack:
 * it is read from the previous entry's savedStateHandle into both vm.leadModel and a local state
 * holder that the card reads, while the looked-up names and address are view model state that the
 * card also reads. On leaving, openFromLead writes vm.leadModel to this entry before navigating,
 * so the next screen can read it from its own previous entry the same way. The two copies of the
 * lead are only ever set together.
 */
package com.torrimex.smartpm.modules.leads.lead_details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Notes
import androidx.compose.material.icons.filled.Photo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

/**
 * Details of one lead and the ways on from it: notes, photos and documents. The opening screen
 * stores the lead on its own back stack entry under "lead".
 */
@Composable
fun LeadDetailScreen(
    navController: NavHostController,
    vm: LeadDetailsVM = hiltViewModel()
) {
    // Used as the LaunchedEffect key, so the collector restarts only when the Context changes, not
    // on recomposition.
    val context = LocalContext.current
    // leadModel is a plain property of the view model, so the lead shown here is held as state and
    // set again when the arguments arrive.
    val lead = remember { mutableStateOf(vm.leadModel) }

    // The view model asks for its arguments from init. The lead is read from the previous entry,
    // then the names and the address are looked up for it.
    LaunchedEffect(context) {
        // collect suspends for the whole life of the effect, and each emission repeats the read
        // below.
        vm.getArgsEvents.collect {
            // With no previous entry or no stored lead, both copies keep their earlier value, but
            // afterArgsReceived still runs.
            navController.previousBackStackEntry?.savedStateHandle?.get<LeadModel>("lead")?.let {
                // vm.leadModel is the copy openFromLead passes on to the next screen.
                vm.leadModel = it
                // Setting the state is what makes the card recompose with the received lead.
                lead.value = it
            }
            // Ordered after the assignment so it works on the lead from the arguments rather than
            // the initial one.
            vm.afterArgsReceived()
        }
    }

    // Runs on every recomposition of the screen, not once.
    vm.setNavController(navController)

    Scaffold(
        topBar = { MainTopBar(vm) }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            NavigationBar(vm, navController, onAction = {})
            // The state holder is passed rather than its value, so the card recomposes when
            // lead.value is replaced.
            LeadDetailsCard(vm, lead)
            Spacer(modifier = Modifier.height(10.dp))
            LeadDetailLink("Notes", Icons.Default.Notes) {
                openFromLead(navController, vm, Screens.NoteListScreen)
            }
            LeadDetailLink("Photos", Icons.Default.Photo) {
                openFromLead(navController, vm, Screens.PhotoListScreen)
            }
            LeadDetailLink("Documents", Icons.Default.Description) {
                openFromLead(navController, vm, Screens.LeadDocsListScreen)
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * The notes, photos and documents screens read the lead from their previous entry, so it is stored
 * on this entry before navigating.
 */
private fun openFromLead(navController: NavHostController, vm: LeadDetailsVM, screen: Screens) {
    // Must come before navigate: once the target is on top, this entry is its previous entry,
    // which is where it reads "lead".
    navController.currentBackStackEntry?.savedStateHandle?.set("lead", vm.leadModel)
    navController.navigate(screen.route)
}

@Composable
private fun LeadDetailsCard(vm: LeadDetailsVM, lead: MutableState<LeadModel>) {
    // Reading lead.value here subscribes this card to later replacements of the lead.
    val leadModel = lead.value
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
        border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
        elevation = 5.dp
    ) {
        Column(modifier = Modifier.padding(15.dp)) {
            // trim drops the joining space when a name is missing, e.g. firstname "X" and lastname
            // null gives "X" instead of "X "; both null gives an empty line.
            Text(
                text = "${leadModel.firstname.orEmpty()} ${leadModel.lastname.orEmpty()}".trim(),
                style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
            )
            Text(
                text = "Job #${leadModel.id}",
                style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium)
            )
            // These values are view model state, so each row stays hidden while blank and appears
            // once its value is filled in.
            LeadDetailRow("Address", vm.address.value)
            LeadDetailRow("Lead Source", vm.leadSource.value)
            LeadDetailRow("Category", vm.leadCategoryName.value)
            LeadDetailRow("Job Type", vm.jobTypeName.value)
            LeadDetailRow("Classification", vm.classificationName.value)
            LeadDetailRow("Division", vm.divisionName.value)
            // Email and phones come straight from the lead, so they show as soon as the lead is
            // set.
            LeadDetailRow("Email", leadModel.email.orEmpty())
            LeadDetailRow("Cell Phone", leadModel.cell_phone.orEmpty())
            // For example, work_phone "555" with ext "12" shows "555 ext 12", a blank ext shows
            // "555", and both null give "" so the row is hidden.
            LeadDetailRow(
                "Work Phone",
                if (leadModel.ext.isNullOrBlank()) leadModel.work_phone.orEmpty()
                else "${leadModel.work_phone.orEmpty()} ext ${leadModel.ext}"
            )
        }
    }
}

/**
 * One labelled value; left out while the value is blank (the names arrive from the database after
 * the screen opens).
 */
@Composable
private fun LeadDetailRow(label: String, value: String) {
    // The early return emits nothing, not even the top padding, so a blank row takes no space.
    if (value.isBlank()) return
    Column(modifier = Modifier.padding(top = 10.dp)) {
        Text(
            text = label,
            style = TextStyle(color = Color.Gray, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        )
        Text(
            text = value,
            style = TextStyle(fontSize = 17.sp)
        )
    }
}

@Composable
private fun LeadDetailLink(title: String, icon: ImageVector, onClick: () -> Unit) {
    // clickable comes after padding, so the outer 20 dp margin is not part of the tap area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 10.dp, end = 20.dp)
            .clickable { onClick() },
        border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
        elevation = 2.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title doubles as the icon's content description.
            Icon(
                modifier = Modifier.size(30.dp),
                imageVector = icon,
                contentDescription = title,
                tint = MaterialTheme.colors.primary
            )
            Spacer(modifier = Modifier.width(15.dp))
            Text(
                text = title,
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
            )
        }
    }
}
