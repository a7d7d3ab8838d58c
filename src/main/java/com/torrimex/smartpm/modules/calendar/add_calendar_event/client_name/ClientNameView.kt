/*
 * Renders the screen for picking one client (a lead) while adding a calendar event. ClientNameView
 * wires everything to ClientNameVM: a one-time effect collects getArgsEvents to read navigation
 * arguments, the search field feeds searchQuery, and the list shows filteredClientName. Tapping a
 * row or its checkbox stores that lead's id as the selection, and each row checks itself against
 * getSelectedClientNameId when composed. The Done button reads that selection, hands it to the
 * previous back-stack entry and pops back.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.client_name

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.modules.calendar.add_calendar_event.event_pre_fill.SearchBar as EventSearchBar
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

@Composable
fun ClientNameView(navController: NavHostController, vm: ClientNameVM = hiltViewModel()) {
    // key1 = true keeps the same key across recompositions, so the collector starts once when the
    // screen enters composition. It stays suspended in collect for as long as the screen is shown,
    // calling getArgs once per emitted event.
    LaunchedEffect(key1 = true, block = {
        vm.getArgsEvents.collect { vm.getArgs(navController) }
    })

    // This sits in the composable body, so it runs on every recomposition, not only on first
    // display.
    vm.setNavController(navController)

    // The Done click needs navController as well as vm, because the result is written to the
    // previous back-stack entry, not to this one.
    Scaffold(topBar = { MainTopBar(vm) }, bottomBar = { ClientNameDoneButton(onClick = { ClientNameDoneClick(vm, navController) }) }) {
        Column(
            modifier = Modifier
                .padding(it)
        ) {
            NavigationBar(vm, navController) { }
            // The field starts empty until searchQuery emits. Each keystroke goes straight to
            // updateSearchQuery, which is where filtering of the list below is driven from.
            EventSearchBar(
                vm.searchQuery.collectAsState(initial = "").value,
                { vm.updateSearchQuery(it) })
            Spacer(modifier = Modifier.height(8.dp))
            ClientNameViewContent(clientNameVM = vm)
        }
    }

}

/**
 * Shows a single-line search field inside a 50dp elevated surface with 5dp corners. Text is white
 * in dark theme and black otherwise, with a lighter placeholder. The background and indicator
 * lines are transparent, so only the surface's shape and shadow show.
 */
@Composable
fun SearchBar(
    searchQuery: String,
    onQueryChanged: (String) -> Unit
) {
    val isDarkTheme = isSystemInDarkTheme()
    val color =
        if (isDarkTheme) {
            Color.White
        } else {
            Color.Black
        }
    val shape = RoundedCornerShape(5.dp)

    Surface(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(50.dp),
        shape = shape,
        elevation = 4.dp,
    ) {
        TextField(
            value = searchQuery,
            onValueChange = onQueryChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            textStyle =  TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, color = color),
            placeholder = {
                Text(text = "Search", fontSize = 16.sp, color = if (isDarkTheme) Color.LightGray else Color.Gray)
            },
            leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
            singleLine = true,
            shape = shape,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}

@Composable
fun ClientNameViewContent(clientNameVM: ClientNameVM) {
    // The list is empty until filteredClientName first emits.
    val filterClientName = clientNameVM.filteredClientName.collectAsState(listOf())
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
    ) {
        // A row shows as checked when its id equals the stored selection, so choosing another row
        // moves the check to that row.
        itemsIndexed(items = filterClientName.value) { index, item ->
            ClientNameItem(
                clientName = item,
                isSelected = clientNameVM.getSelectedClientNameId() == item.id,
                onSelect = { clientNameVM.setSelectedClientNameId(item.id) }
            )
        }
    }
}

@Composable
fun ClientNameItem(clientName: LeadModel, isSelected: Boolean, onSelect: () -> Unit) {

    Column(
        modifier = Modifier
            .clickable { onSelect() }
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first and last names are joined with one space, so "Ana" and "Ruiz" show as "Ana
            // Ruiz".
            Text(
                text = clientName.firstname + " " + clientName.lastname,
                style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Normal)
            )

            Checkbox(
                checked = isSelected,
                onCheckedChange = remember(onSelect) { { onSelect() }},
                colors = CheckboxDefaults.colors(checkmarkColor = Color.White, checkedColor = MaterialTheme.colors.primary, uncheckedColor = MaterialTheme.colors.onSurface.copy(
                    alpha = 0.6f))
            )
        }

        Divider(
            color = Color.LightGray,
            thickness = (0.7).dp,
        )
    }
}

@Composable
fun ClientNameDoneButton(onClick: () -> Unit) {

    // The 80dp height minus 16dp padding on top and bottom leaves the button 48dp tall across the
    // full width.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(80.dp)
        .padding(16.dp), contentAlignment = Alignment.TopStart) {
        Button(onClick=onClick, modifier = Modifier.fillMaxSize(), content = { Text(text = "Done") })
    }

}

/**
 * Hands the chosen client back to the add-event screen (clientName_id, clientName_name,
 * clientName_address and clientName_addressLatLng on the previous entry) and goes back. With
 * nothing chosen it only goes back.
 */
fun ClientNameDoneClick(vm: ClientNameVM, navController: NavHostController) {
    val id = vm.getSelectedClientNameId()
    // With no selection, nothing is written, and the screen still pops below.
    if (id != null) {
        val name = vm.getValueOfClientName(id)
        // If there is no previous entry, none of the four values is set. Address and
        // latitude/longitude are taken from the VM's current values at the moment of the click.
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            set("clientName_id", id)
            set("clientName_name", name)
            set("clientName_address", vm.address.value)
            set("clientName_addressLatLng", vm.selectedLatLng.value)
        }
    }
    // This pops in both branches, so Done always leaves the screen.
    navController.popBackStack()
}
