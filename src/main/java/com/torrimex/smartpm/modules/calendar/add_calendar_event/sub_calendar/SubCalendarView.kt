/*
 * Shows a searchable list of sub-calendars from which one can be picked, plus a Done button.
 * SubCalendarView wires everything to SubCalendarVM: it collects getArgsEvents once, passes the
 * nav controller to the view model, and lays out the top bar, navigation bar, search bar and list
 * inside a Scaffold. Typing in the search bar goes to updateSearchQuery. The list is drawn from
 * the view model's filteredSubCalendar flow. The chosen row lives only in selectedSubCalendarId:
 * each row reads it to decide its checkbox and writes it on tap. Done hands the nav controller to
 * onDone.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.sub_calendar

import androidx.compose.foundation.clickable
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
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import com.torrimex.smartpm.modules.calendar.add_calendar_event.client_name.SearchBar
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

@Composable
fun SubCalendarView(navController: NavHostController, vm: SubCalendarVM = hiltViewModel()) {

    // Keyed on the constant true, so the collection starts once when the screen enters composition
    // and is not restarted on recomposition; only emissions of true call getArgs.
    LaunchedEffect(true) {
        vm.getArgsEvents.collect { shouldGetArgs ->
            if (shouldGetArgs) vm.getArgs(navController)
        }
    }

    // This sits outside any effect, so it runs again on every recomposition and hands the same
    // controller to the view model each time.
    vm.setNavController(navController)

    Scaffold(
        topBar = { MainTopBar(vm) },
        bottomBar = { SubCalendarDoneButton(onClick = { vm.onDone(navController) }) }
    ) { paddingValues ->

        Column(Modifier.padding(paddingValues)) {
            NavigationBar(vm, navController) { }

            // The empty string is only the value shown before the flow first emits.
            val searchQuery = vm.searchQuery.collectAsState("")
            SearchBar(searchQuery.value, { vm.updateSearchQuery(it) })

            Spacer(Modifier.height(8.dp))

            SubCalendarViewContent(vm)
        }
    }
}

@Composable
fun SubCalendarViewContent(subCalendarVM: SubCalendarVM) {
    // Until the filtered flow emits, the list starts empty and shows no rows.
    val subCalendar = subCalendarVM.filteredSubCalendar.collectAsState(emptyList()).value
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
    ) {
        // A row counts as selected when its id is the selected id, not when it is an equal object.
        itemsIndexed(subCalendar) { _, sub ->
            SubCalendarItem(
                calendarOptions = sub,
                isSelected = subCalendarVM.selectedSubCalendarId == sub.id,
                onSelect = { subCalendarVM.selectedSubCalendarId = sub.id }
            )
        }
    }
}

@Composable
fun SubCalendarItem(
    calendarOptions: CalendarOptions,
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    // The whole row is clickable and the checkbox calls the same onSelect, so tapping either one
    // selects this row; tapping an already selected row keeps it selected, because onSelect only
    // assigns the id.
    Column(
        modifier = Modifier
            .clickable { onSelect() }
            .padding(vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null name is shown as empty text rather than failing.
            val name = calendarOptions.name.orEmpty()

            Text(
                text = name,
                style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Normal)
            )

            val checkboxColors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colors.primary,  // Checked state color
                uncheckedColor = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),  // Unchecked state color
                checkmarkColor = Color.White  // Tick mark color
            )

            // The new checked value is ignored, so unchecking is not possible here; selection only
            // moves by choosing another row.
            Checkbox(
                checked = isSelected,
                onCheckedChange = { onSelect() },
                colors = checkboxColors
            )
        }
        // Item bottom line
        Divider(
            color = Color.LightGray,
            thickness = 0.7.dp
        )
    }
}

@Composable
fun SubCalendarDoneButton(onClick: () -> Unit) {
    // The outer height of 80dp minus 16dp of padding on the top and bottom leaves the button 48dp
    // tall (80 - 32 = 48).
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(16.dp)
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize()
        ) {
            Text(text = "Done")
        }
    }
}
