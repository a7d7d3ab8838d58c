package com.torrimex.smartpm.modules.add_lead

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

@Composable
fun AddNewLeadView(navController: NavHostController, vm : AddNewLeadVM = hiltViewModel() ) {
    var ScrollState = rememberScrollState(0)
    var isChecked by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // An empty string marks a field with no selection yet; the values are filled from the back
    // stack entry.
    var StateValue by remember { mutableStateOf("") }
    var LeadSourceValue by remember { mutableStateOf("") }
    var JobStatusValue by remember { mutableStateOf("") }
    var JobTypeValue by remember { mutableStateOf("") }
    var ClassificationValue by remember { mutableStateOf("") }
    var LabelValue by remember { mutableStateOf("") }
    var CategoryValue by remember { mutableStateOf("") }
    var SelectedMapAddress by remember { mutableStateOf("") }
    var selectedmapAddressLatLng by remember { mutableStateOf("") }
    var SelectedMapAddressLat by remember { mutableStateOf("") }
    var SelectedMapAddressLng by remember { mutableStateOf("") }
    var ClassificationID by remember { mutableStateOf("") }
    var CategoryID by remember { mutableStateOf("") }
    var LabelID by remember { mutableStateOf("") }
    var LeadSourceID by remember { mutableStateOf("") }

    var labelID by remember { mutableStateOf("") }
    var JobStatus by remember { mutableStateOf("") }

    // Error texts are handed both to the click handler and to the item list, so both work from the
    // same values.
    var FirstNameError by remember { mutableStateOf("") }
    var LastNameError by remember { mutableStateOf("") }
    var AddressError by remember { mutableStateOf("") }
    var CityError by remember { mutableStateOf("") }
    var StateError by remember { mutableStateOf("") }
    var ZipError by remember { mutableStateOf("") }
    var LeadSourcesError by remember { mutableStateOf("") }
    var CategoryError by remember { mutableStateOf("") }
    var JobTypeError by remember { mutableStateOf("") }
    var ClassificationError by remember { mutableStateOf("") }
    var SalesError by remember { mutableStateOf("") }
    var DivisionError by remember { mutableStateOf("") }

    // Picks up values handed back by the selection screens through the back stack entry
    LaunchedEffect(context) {
        // This screen's own entry is read, since selection screens write their results into it.
        // With no current entry the whole block is skipped.
        val savedStateHandle: SavedStateHandle? = navController.currentBackStackEntry?.savedStateHandle
        savedStateHandle?.apply {
            if (contains("state_name")) StateValue = get<String>("state_name").orEmpty()
            if (contains("category_name")) CategoryValue = get<String>("category_name").orEmpty()
            if (contains("category")) CategoryID = get<String>("category").orEmpty()
            if (contains("classification_name")) ClassificationValue = get<String>("classification_name").orEmpty()
            if (contains("classification_id")) ClassificationID = get<String>("classification_id").orEmpty()
            if (contains("lead_source")) LeadSourceValue = get<String>("lead_source").orEmpty()
            if (contains("lead_source_id")) LeadSourceID = get<String>("lead_source_id").orEmpty()
            if (contains("job_type")) JobTypeValue = get<String>("job_type").orEmpty()
            if (contains("label")) LabelValue = get<String>("label").orEmpty()
            if (contains("label_id")) labelID = get<String>("label_id").orEmpty()
            if (contains("job_status")) JobStatusValue = get<String>("job_status").orEmpty()
            if (contains("map_address_lat")) SelectedMapAddressLat = get<String>("map_address_lat").orEmpty()
            if (contains("map_address_lng")) SelectedMapAddressLng = get<String>("map_address_lng").orEmpty()
            if (contains("map_address")) SelectedMapAddress = get<String>("map_address").orEmpty()
        }
    }


    // The Scaffold's paddings go to the Column so its content is not drawn under the top bar or
    // the Create button.
    Scaffold(
        topBar = {
            MainTopBar(vm) },
        bottomBar = {
            CreateButton(
                onClick = {
                    addNewLeadOnClick(
                        vm, context,
                        FirstNameError,
                        LastNameError,
                        AddressError,
                        CityError,
                        StateError,
                        ZipError,
                        LeadSourceValue,
                        LeadSourcesError,
                        CategoryValue,
                        CategoryError,
                        JobTypeValue,
                        JobTypeError,
                        ClassificationValue,
                        ClassificationError,
                        SalesError,
                        DivisionError,
                        ClassificationID,
                        CategoryID,
                        labelID,
                        SelectedMapAddress,
                        JobStatus,
                        LeadSourceID,
                        navController
                    )
                })
        },
        content = { paddings ->
            Column(Modifier.padding(paddings)) {
                // Placed outside the LazyColumn, so it stays fixed while the lead items scroll.
                NavigationBar(vm,navController,null,addNewLeadNavigationClick)
                LazyColumn(modifier = Modifier.padding(start = 20.dp,end = 20.dp)){
                    addNewLeadItems(
                        vm,
                        navController,
                        FirstNameError,
                        LastNameError,
                        SelectedMapAddress,
                        AddressError,
                        CityError,
                        StateError,
                        ZipError,
                        LeadSourceValue,
                        LeadSourcesError,
                        JobStatusValue,
                        LabelValue,
                        CategoryValue,
                        CategoryError,
                        JobTypeValue,
                        JobTypeError,
                        ClassificationValue,
                        ClassificationError,
                        SalesError,
                        DivisionError,
                        isChecked)
                }
            }
        }
    )

    }

@Composable
private fun CreateButton(onClick: () -> Unit) {
    // 80dp of height minus 16dp padding on top and bottom leaves 48dp for the button, which fills
    // that space.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(80.dp)
        .padding(16.dp)) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            content = { addNewLeadButtonContent() })
    }
}
