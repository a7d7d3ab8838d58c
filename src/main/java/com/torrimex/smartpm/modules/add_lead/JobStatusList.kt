/*
 * Shows a searchable list of job statuses from which the user picks one, with the view model
 * holding every piece of state. Text typed in the search bar goes to the view model through
 * updateSearchQuery, and the matching statuses come back on filteredJobStatus to fill the lazy
 * list. Tapping a row writes that status's id into selectedJobStatusId, and each row's tick is
 * recomputed by comparing its id with that value. A collector started once per entry asks the view
 * model to read the navigation arguments whenever getArgsEvents emits true.
 */
package com.torrimex.smartpm.modules.add_lead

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.sub_models.JobStatuses
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

/**
 * The view model is supplied through Hilt by default, so callers normally pass only the navigation
 * controller.
 */
@Composable
fun JobStatusList(
    navController: NavHostController,
    vm: JobStatusListVM = hiltViewModel()
) {

    // The constant key starts this collector once when the screen enters composition and cancels
    // it when the screen leaves, so recompositions do not start extra collectors.
    LaunchedEffect(true) {
        // A false emission is ignored; only true triggers a read of the arguments.
        vm.getArgsEvents.collect { shouldGetArgs ->
            if (shouldGetArgs) {
                vm.getArgs(navController)
            }
        }
    }

    // This call sits outside any effect, so it runs again on every recomposition of the screen,
    // not only the first.
    vm.setNavController(navController)


    // Done hands the chosen status back to the add-lead screen, then pops this screen.
    Scaffold(topBar = { MainTopBar(vm) },
        bottomBar = {
            JSDoneButton(
                onClick = {
                    vm.onDoneClick(navController)
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding),
            horizontalAlignment = Alignment.Start
        ) {
            // The empty onAction lambda means any action the bar reports is dropped on this
            // screen.
            NavigationBar(model = vm, navController = navController, onAction = {})

            // Until the flow's first emission the bar shows the empty initial value.
            val searchQuery by vm.searchQuery.collectAsState(initial = "")
            // The bar holds no text of its own: each keystroke goes to the view model and returns
            // through searchQuery before the field shows it.
            JSSearchBar(
                searchQuery = searchQuery,
                onQueryChanged = vm::updateSearchQuery
            )

            Spacer(modifier = Modifier.height(8.dp))

            JobStatusListViewContent(jobStatusListVM = vm)
        }
    }

}

@Preview
@Composable
fun JSSearchBar(
    searchQuery: String,
    onQueryChanged: (String) -> Unit
) {
    // Read once per composition and used both for the typed text and for the placeholder, so both
    // stay readable on dark and light backgrounds.
    val isDarkTheme = isSystemInDarkTheme()


    // The Surface gives the rounded outline and shadow, while the field inside is made transparent
    // so only the Surface's shape shows.
    Surface(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(5.dp),
        elevation = 4.dp

    ) {
        // All indicator colors are transparent, so no underline appears when the field is focused
        // or unfocused.
        TextField(
            value = searchQuery,
            onValueChange = onQueryChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                backgroundColor = Color.Transparent,
            ),
            shape = RoundedCornerShape(5.dp),
            textStyle = TextStyle(
                color = if (isDarkTheme) Color.White else Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
                Text(
                    text = "Search",
                    color = if (isDarkTheme) Color.White else Color.Black
                )
            },
            leadingIcon = {
                IconButton(onClick = {}) {
                    Icon(
                        painter = painterResource(id = R.drawable.right_search),
                        contentDescription = "Search icon",
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp)
                    )
                }
            },
            singleLine = true
        )
    }
}

@Composable
fun JobStatusListViewContent(jobStatusListVM: JobStatusListVM) {
    // The list starts empty and stays empty until filteredJobStatus first emits.
    val jobStatuses by jobStatusListVM.filteredJobStatus.collectAsState(initial = listOf())

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
    ) {
        // The index is ignored; each row depends only on its status object.
        itemsIndexed(jobStatuses) { _: Int, jobStatus: JobStatuses ->
            JobStatusItem(jobStatus = jobStatus,
                isSelected = jobStatusListVM.selectedJobStatusId == jobStatus.id, {
                    // Only one id is stored, so choosing a row replaces the previous choice and
                    // the list behaves as a single selection.
                    jobStatusListVM.selectedJobStatusId = jobStatus.id
                })
        }
    }
}

@Composable
fun JobStatusItem(
    jobStatus: JobStatuses,
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    // Tapping the row and tapping the checkbox both call the same onSelect. The checkbox keeps no
    // state of its own, so its tick changes only when the view model's selection changes.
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
            // A status with a null name shows as a blank label rather than failing.
            Text(
                text = jobStatus.name ?: "",
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            Checkbox(
                checked = isSelected,
                onCheckedChange = { onSelect() },
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.primary,
                    uncheckedColor = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                    checkmarkColor = Color.White
                )
            )
        }
        // A thin light divider follows every row, the last one included.
        Divider(
            color = Color.LightGray,
            thickness = 0.7.dp
        )
    }
}

@Preview
@Composable
fun JSDoneButton(
    onClick: () -> Unit
) {
    // The Box is 80dp tall with 16dp padding on each side, so the button inside fills 80 − 2 × 16
    // = 48dp of height and the screen width minus 32dp.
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
            // The label comes from string resources, unlike the hard-coded placeholder in the
            // search bar.
            Text(
                text = stringResource(R.string.lblDone),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
