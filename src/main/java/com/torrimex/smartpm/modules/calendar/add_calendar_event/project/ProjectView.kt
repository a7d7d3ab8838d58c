/*
 * Builds the project picker used when adding a calendar event. It is a scaffold with a top bar, a
 * navigation bar, a search field, a scrollable project list and a Done button at the bottom.
 * ProjectVM holds all screen state: the list renders its filteredProject flow, the search field
 * reads and writes searchQuery, and a tapped row stores its id in selectedProjectId. Done passes
 * control back through onDoneClick with the navigation controller. A one-time effect also listens
 * to getArgsEvents and asks the view model to read navigation arguments whenever that flow emits.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.project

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
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.Projects
import com.torrimex.smartpm.modules.calendar.add_calendar_event.event_pre_fill.SearchBar as EventPreFillSearchBar
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

@Composable
fun ProjectView(navController: NavHostController, vm: ProjectVM = hiltViewModel()) {

    // The effect is keyed on a constant, so the collector starts once when the screen enters
    // composition and is cancelled when it leaves. Each emission of getArgsEvents triggers getArgs
    // with this controller.
    LaunchedEffect(key1 = true) {
        vm.getArgsEvents.collect { vm.getArgs(navController) }
    }
    // This runs on every recomposition, not just once, so the view model is handed the controller
    // again each time the screen recomposes.
    vm.setNavController(navController)
    Scaffold(
        topBar = { MainTopBar(vm) },
        bottomBar = { ProjectDoneButton(onClick = { vm.onDoneClick(navController) }) },
        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues)
            ) {
                // Anything NavigationBar reports through onAction is ignored on this screen.
                NavigationBar(vm, navController, onAction = { })
                // The field shows only what this flow emits, starting from an empty string. Typed
                // text appears once updateSearchQuery is reflected back in searchQuery.
                val searchQuery by vm.searchQuery.collectAsState(initial = "")
                EventPreFillSearchBar(
                    searchQuery = searchQuery,
                    onQueryChanged = { vm.updateSearchQuery(it) }
                )
                Spacer(modifier = Modifier.height(8.dp))
                ProjectViewContent(projectVM = vm)
            }
        }
    )
}

/**
 * Draws a search field on an elevated 50dp surface with 16dp side margins. The text field's
 * background and all indicator lines are transparent, so the surface's 5dp rounded shape and
 * shadow form the visible outline. Text and placeholder colours follow the system dark-theme
 * setting rather than the Material colour palette.
 */
@Composable
fun SearchBar(searchQuery: String, onQueryChanged: (String) -> Unit) {
    val isDarkTheme = isSystemInDarkTheme()
    val shape = RoundedCornerShape(5.dp)

    Surface(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .height(50.dp),
        shape = shape,
        elevation = 4.dp
    ) {

        TextField(
            value = searchQuery,
            onValueChange = onQueryChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            textStyle = TextStyle(
                color = if (isDarkTheme) Color.White else Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            ),
            placeholder = {
                Text(
                    text = "Search",
                    color = if (isDarkTheme) Color.LightGray else Color.Gray
                )
            },
            leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            )
        )
    }
}

@Composable
fun ProjectViewContent(projectVM: ProjectVM) {
    // Starts as an empty list, so no rows appear until filteredProject first emits.
    val projects by projectVM.filteredProject.collectAsState(initial = emptyList())
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)

    ) {
        // One project is selected at a time, kept by its id.
        itemsIndexed(projects) { index, item ->
            ProjectItem(
                projectVM = item,
                isSelected = projectVM.selectedProjectId == item.id,
                onSelect = { projectVM.selectedProjectId = item.id }
            )
        }
    }
}

/**
 * Draws one list row: the title, shown blank when null, with a checkbox at the right and a thin
 * divider below. A tap on the row and a change of the checkbox both call onSelect without looking
 * at the new checked value. So touching a selected row, or unchecking its box, selects it again
 * rather than clearing it.
 */
@Composable
fun ProjectItem(
    projectVM: Projects,
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    Column(
        modifier = Modifier
            .clickable(onClick = { onSelect() })
            .padding(vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = projectVM.title ?: "",
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                )
            )
            Checkbox(
                checked = isSelected,
                onCheckedChange = {onSelect()},
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.primary,
                    uncheckedColor = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                    checkmarkColor = Color.White
                )
            )
        }
        Divider(
            color = Color.LightGray,
            thickness = 0.7.dp
        )
    }
}

/**
 * The box is 80dp tall with 16dp padding on every side. The button therefore takes the full width
 * minus 32dp and a height of 80 − 32 = 48dp.
 */
@Composable
fun ProjectDoneButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize()
        ) {
            Text(text = "Done")
        }
    }
}
