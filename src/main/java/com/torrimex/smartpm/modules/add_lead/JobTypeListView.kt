/*
 * Shows a searchable list of job types where one can be picked, then confirmed with a Done button.
 * JobTypeListView gets a JobTypeListVM and hands it the nav controller. It builds the screen from
 * a top bar, a navigation bar, a search field, the list and a Done bar. The search field is bound
 * to the view model's searchQuery flow, and the list to its filteredJobTypes flow. The only
 * selection state is the view model's selectedJobTypeId, which each row compares with its own id,
 * so at most one row shows as checked.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.JobTypes
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

/**
 * hiltViewModel() with no argument resolves the view model from the nearest ViewModelStoreOwner,
 * so repeated recompositions reuse the same instance.
 */
@Composable
fun JobTypeListView(
    navController: NavHostController,
    jobTypeListVM: JobTypeListVM = hiltViewModel()
) {
    // Reacts to argument events emitted by the view model
    LaunchedEffect(true) {
        // The key true never changes, so this collector keeps running while the screen is in the
        // composition. Only a true emission calls getArgs, and false emissions are ignored.
        jobTypeListVM.getArgsEvents.collect { hasArgs ->
            if (hasArgs) {
                jobTypeListVM.getArgs(navController)
            }
        }
    }
    // Reassigned on every recomposition so the view model always holds the current controller. The
    // effect above only starts after composition, so this assignment has already run when
    // getArgs is first called.
    jobTypeListVM.setNavController(navController)

    // innerPadding includes the bottom bar's height, so applying it to the Column keeps the last
    // rows from sitting under the Done button.
    Scaffold(
        topBar = { MainTopBar(jobTypeListVM) },
        bottomBar = {
            JTDoneButton(onClick = { jobTypeListVM.onDoneClick(navController) })
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding)
        ) {
            // The navigation bar and the top bar both receive the same view model instance that
            // backs the list.
            NavigationBar(
                model = jobTypeListVM,
                navController = navController,
                onAction = { }
            )

            // The field is controlled. Each keystroke goes to updateSearchQuery, and the text only
            // appears once searchQuery emits it back. Until its first emission, the field shows
            // "".
            JTSearchBar(
                searchQuery = jobTypeListVM.searchQuery.collectAsState("").value,
                onQueryChanged = { jobTypeListVM.updateSearchQuery(it) }
            )

            Spacer(modifier = Modifier.height(8.dp))

            JobTypeListViewContent(jobTypeListVM)
        }
    }
}

@Composable
fun JTSearchBar(
    searchQuery: String,
    onQueryChanged: (String) -> Unit
) {
    // Read once per composition; it picks both the placeholder colour and the typed-text colour.
    val isDarkTheme = isSystemInDarkTheme()
    // Shared by the Surface and the TextField so their corners match.
    val cr = 5.dp
    Surface(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(cr),
        elevation = 4.dp
    ) {
        // The transparent background and indicator colours remove the underline and let the
        // Surface's shape and elevation show through.
        TextField(
            value = searchQuery,
            onValueChange = onQueryChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            placeholder = {
                Text(
                    text = "Search",
                    color = if (isDarkTheme) Color.LightGray else Color.Gray
                )
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null
                )
            },
            singleLine = true,
            shape = RoundedCornerShape(cr),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                disabledTextColor = Color.LightGray
            ),
            textStyle = TextStyle(
                color = if (isDarkTheme) Color.White else Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

@Composable
fun JobTypeListViewContent(JobTypeListVM: JobTypeListVM) {
    // The initial emptyList means no rows are drawn until filteredJobTypes emits.
    val jbTypeGroup = JobTypeListVM.filteredJobTypes.collectAsState(emptyList())
    val jobTypes = jbTypeGroup.value
    // No key is given, so rows are identified by position and the index is unused.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
    ) {
        // Selection is read from the view model for each row while composing; selecting stores only
        // the id.
        itemsIndexed(jobTypes) { _, jobType ->
            JobTypeItem(
                jobtype = jobType,
                isSelected = JobTypeListVM.selectedJobTypeId == jobType.id,
                onSelect = { JobTypeListVM.selectedJobTypeId = jobType.id }
            )
        }
    }
}

@Composable
fun JobTypeItem(
    jobtype: JobTypes,
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    // Both a tap on the row and a tap on the checkbox call onSelect. Tapping an already checked
    // row therefore selects it again instead of clearing it.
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
            // A null name is shown as an empty label, and the row can still be selected.
            Text(
                text = jobtype.name ?: "",
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            // The Boolean passed to onCheckedChange is ignored, so the checked state comes only
            // from isSelected.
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
        // Drawn under every row, the last one included.
        Divider(
            color = Color.LightGray,
            thickness = 0.7.dp
        )
    }
}

@Composable
fun JTDoneButton(onClick: () -> Unit) {
    // The 80dp height minus 16dp padding on the top and bottom leaves 48dp for the button: 80 − 2
    // × 16 = 48.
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
