/*
 * Builds the screen for entering a new lead: a scaffold with a top bar, a lazy list of form fields
 * and a bottom Create button. Typed field texts live in AddNewLeadVM. Values picked on other
 * screens, the chosen map address and the error texts are remembered states owned by
 * AddNewLeadView. Picker screens hand their choices back through the back stack entry's
 * SavedStateHandle, and a launched effect copies them into those states. The same state holders go
 * both to addNewLeadItems, which reads them for display, and to ValidateAndSubmitAction when
 * Create is clicked.
 */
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
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView
import com.torrimex.smartpm.uiComponents.dropdown.WithHintDropDownView
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

/**
 * vm defaults to the AddNewLeadVM that Hilt scopes to the current navigation destination, so one
 * view model serves the form for as long as its back stack entry lives.
 */
@Composable
fun AddNewLeadView(navController: NavHostController, vm : AddNewLeadVM = hiltViewModel() ) {
    var ScrollState = rememberScrollState(0)
    var isChecked by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Each picker keeps its display name in one state and the id sent with the lead in a separate
    // state. Both start empty until the effect below fills them.
    var StateValue by remember { mutableStateOf("") }
    val LeadSourceValue = remember { mutableStateOf("") }
    val JobStatusValue = remember { mutableStateOf("") }
    val JobTypeValue = remember { mutableStateOf("") }
    val JobTypeID = remember { mutableStateOf("") }
    val ClassificationValue = remember { mutableStateOf("") }
    val LabelValue = remember { mutableStateOf("") }
    val CategoryValue = remember { mutableStateOf("") }
    val SelectedMapAddress = remember { mutableStateOf("") }
    var selectedmapAddressLatLng by remember { mutableStateOf("") }
    var SelectedMapAddressLat by remember { mutableStateOf("") }
    var SelectedMapAddressLng by remember { mutableStateOf("") }
    val ClassificationID = remember { mutableStateOf("") }
    val CategoryID = remember { mutableStateOf("") }
    var LabelID by remember { mutableStateOf("") }
    val LeadSourceID = remember { mutableStateOf("") }

    val labelID = remember { mutableStateOf("") }
    val JobStatus = remember { mutableStateOf("") }

    // Error texts start empty. An item shows its message only while the text is non-empty, as the
    // Sales Rep and Division items below do.
    val FirstNameError = remember { mutableStateOf("") }
    val LastNameError = remember { mutableStateOf("") }
    val AddressError = remember { mutableStateOf("") }
    val CityError = remember { mutableStateOf("") }
    val StateError = remember { mutableStateOf("") }
    val ZipError = remember { mutableStateOf("") }
    val LeadSourcesError = remember { mutableStateOf("") }
    val CategoryError = remember { mutableStateOf("") }
    val JobTypeError = remember { mutableStateOf("") }
    val ClassificationError = remember { mutableStateOf("") }
    val SalesError = remember { mutableStateOf("") }
    val DivisionError = remember { mutableStateOf("") }

    // Picks up values handed back by the selection screens through the back stack entry
    LaunchedEffect(context) {
        // LaunchedEffect keyed on context runs when the view enters composition and again only if
        // the context changes, so handed-back values are read at that moment, not while the screen
        // stays shown. With no current entry the handle is null and nothing is read.
        val savedStateHandle: SavedStateHandle? = navController.currentBackStackEntry?.savedStateHandle
        savedStateHandle?.apply {
            // Each key overwrites its state only when present, and orEmpty turns a stored null
            // into an empty string. For example, a handle holding only category_name and category
            // leaves every other state as it was.
            if (contains("state_name")) StateValue = get<String>("state_name").orEmpty()
            if (contains("category_name")) CategoryValue.value = get<String>("category_name").orEmpty()
            // The category id is read from the key "category", while most other ids come from keys
            // ending in _id.
            if (contains("category")) CategoryID.value = get<String>("category").orEmpty()
            if (contains("classification_name")) ClassificationValue.value = get<String>("classification_name").orEmpty()
            if (contains("classification_id")) ClassificationID.value = get<String>("classification_id").orEmpty()
            if (contains("lead_source")) LeadSourceValue.value = get<String>("lead_source").orEmpty()
            if (contains("lead_source_id")) LeadSourceID.value = get<String>("lead_source_id").orEmpty()
            if (contains("job_type")) JobTypeValue.value = get<String>("job_type").orEmpty()
            if (contains("job_type_id")) JobTypeID.value = get<String>("job_type_id").orEmpty()
            if (contains("label")) LabelValue.value = get<String>("label").orEmpty()
            if (contains("label_id")) labelID.value = get<String>("label_id").orEmpty()
            if (contains("job_status")) JobStatusValue.value = get<String>("job_status").orEmpty()
            // job_status_id fills JobStatus, the holder passed on submit, while job_status fills
            // JobStatusValue, the one the list shows.
            if (contains("job_status_id")) JobStatus.value = get<String>("job_status_id").orEmpty()
            if (contains("map_address_lat")) SelectedMapAddressLat = get<String>("map_address_lat").orEmpty()
            if (contains("map_address_lng")) SelectedMapAddressLng = get<String>("map_address_lng").orEmpty()
            // The chosen address text goes into SelectedMapAddress, which both the location item
            // and the submit action receive.
            if (contains("map_address")) SelectedMapAddress.value = get<String>("map_address").orEmpty()
        }
    }


    // On each Create click the bottom bar builds a fresh ValidateAndSubmitAction from the current
    // holders and invokes the function it returns at once. Passing the MutableState holders rather
    // than their values gives it the live states, including the error holders the list renders.
    // The Scaffold's paddings keep the content clear of both bars.
    Scaffold(
        topBar = {
            MainTopBar(vm) },
        bottomBar = {
            CreateButton(
                onClick = {
                    ValidateAndSubmitAction(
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
                        JobTypeID,
                        ClassificationID,
                        CategoryID,
                        labelID,
                        SelectedMapAddress,
                        JobStatus,
                        LeadSourceID,
                        navController
                    ).invoke()
                })
        },
        content = { paddings ->
            Column(Modifier.padding(paddings)) {
                // NavigationBar sits above the list inside the padded column, so it stays fixed
                // while the list scrolls.
                NavigationBar(vm,navController,null,EmptyStringHandler)
                // Only the list gets the 20dp side insets, so the navigation bar above spans the
                // full padded width.
                LazyColumn(modifier = Modifier.padding(start = 20.dp,end = 20.dp)){
                    // As an extension on LazyListScope, addNewLeadItems adds its items straight
                    // into this LazyColumn, which composes them only as they scroll into view.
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
                        DivisionError)
                }
            }
        }
    )

    }

/**
 * The Box is 80dp tall with 16dp padding on every side. The button that fills it is therefore 48dp
 * tall (80 - 16 - 16) and spans the width less 32dp.
 */
@Composable
private fun CreateButton(onClick: () -> Unit) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(80.dp)
        .padding(16.dp)) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            content = { Text(text = "Create") })
    }
}

/**
 * The form's items, one per field, in the order the lead is logged and posted. The field texts live
 * in vm; the picker values, the map address and the error texts are the caller's states.
 */
private fun LazyListScope.addNewLeadItems(
    vm: AddNewLeadVM,
    navController: NavHostController,
    firstNameError: MutableState<String>,
    lastNameError: MutableState<String>,
    selectedMapAddress: MutableState<String>,
    addressError: MutableState<String>,
    cityError: MutableState<String>,
    stateError: MutableState<String>,
    zipError: MutableState<String>,
    leadSourceValue: MutableState<String>,
    leadSourcesError: MutableState<String>,
    jobStatusValue: MutableState<String>,
    labelValue: MutableState<String>,
    categoryValue: MutableState<String>,
    categoryError: MutableState<String>,
    jobTypeValue: MutableState<String>,
    jobTypeError: MutableState<String>,
    classificationValue: MutableState<String>,
    classificationError: MutableState<String>,
    salesError: MutableState<String>,
    divisionError: MutableState<String>
) {
    // Some field builders return a value that is then called with the item scope (this), so each
    // field composes inside its own list item. Others are entered with with() and rendered through
    // invoke() or Content().
    item { CompanyFieldItem(vm)(this) }
    item { with(FirstNameItem(vm, firstNameError)) { invoke() } }
    item { LastNameField(vm, lastNameError)(this) }
    item { LetterField(vm)(this) }
    item { JobField(vm)(this) }
    // The location field gets only the navController and the map-address holder, so the address it
    // shows is whatever the back stack handed back.
    item { LocationField(selectedMapAddress, navController)(this) }
    item { AddressLine1Field(vm, addressError)(this) }
    item { AddressLine2Field(vm)(this) }
    item { CityField(vm, cityError)(this) }
    item { StateFieldItem(vm, stateError)(this) }
    item { with(ZipFieldItem(vm, zipError)) { Content() } }
    item { with(CellPhoneFieldItem(vm)) { Content() } }
    item { with(WorkPhoneFieldItem(vm)) { Content() } }
    item { with(ExtFieldItem(vm)) { Content() } }
    item { EmailFieldContent(vm)(this) }
    // Lead source, job status and label items receive the display-name holders and the
    // navController. The matching ids stay in AddNewLeadView and reach only the submit action.
    item { LeadSourceFieldContent(leadSourceValue, navController, leadSourcesError)(this) }
    item { JobStatusFieldContent(jobStatusValue, navController)(this) }
    item { with(LabelItem(labelValue, navController)) { invoke() } }
    item { with(AdditionalPartyItem(vm)) { invoke() } }
    item { with(AdditionalAddressItem(vm)) { invoke() } }
    // These three are composables called directly in the item, each given its display name and its
    // error holder.
    item { CategoryItem(navController, categoryValue, categoryError) }
    item { JobTypeItem(navController, jobTypeValue, jobTypeError) }
    item { ClassificationItem(navController, classificationValue, classificationError) }
    item {
        LableView(true, "Sales Rep")
        // The field is controlled: it shows vm.Sales, so typed text appears only after
        // vm.onSalesRepoChange has stored it. Transparent indicator colors drop the underline, and
        // the text turns white in dark theme and black otherwise.
        TextField(
            value = vm.Sales.value,
            onValueChange = { vm.onSalesRepoChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            placeholder = { Text("Sales Rep") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledTextColor = Color.LightGray
            ),
            shape = RoundedCornerShape(5.dp),
            textStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            )
        )
        // An empty error text means no message. Any other text is shown in red at 12sp under the
        // field.
        if (salesError.value.isNotEmpty()) Text(salesError.value, color = Color.Red, fontSize = 12.sp)
    }
    item {
        // The lambda passed to WithHintDropDownView has two roles. It returns the label text for a
        // division, showing a null name as an empty string. When isClick is true, it first stores
        // that division in vm. The current text is the selected division's name, or empty while
        // none is selected.
        LableView(true, "Division")
        // The menu lists the divisions stored in the database; a click makes that division the
        // one posted as division_id.
        WithHintDropDownView(vm.divisionsList, vm.selectedDivision?.name ?: "", "Select Division") { division, isClick ->
            if (isClick) vm.setSelectedDivision(division as DivisionId)
            (division as DivisionId).name ?: ""
        }
        // divisionError is one of the holders handed to the submit action, so a message set there
        // appears here in red.
        if (divisionError.value.isNotEmpty()) Text(divisionError.value, color = Color.Red, fontSize = 12.sp)
    }
}
