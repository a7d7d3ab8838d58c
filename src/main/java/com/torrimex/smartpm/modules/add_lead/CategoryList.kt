/*
 * A lead-category picker: a search field, a single-select list of categories and a Done button,
 * all driven by CategoryListVM. Text typed in the search bar goes to the view model through
 * updateSearchQuery, and the rows come from its separate filteredCategories flow. Tapping a row or
 * its checkbox stores that row's id in selectedCategoryId, and each row compares its own id with
 * that value to decide whether it is checked. Loading waits for the view model's args event, and
 * Done passes the nav controller to onDoneClick.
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
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.LeadCategories
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

@Composable
fun CategoryListView(
    navController: NavHostController,
    vm: CategoryListVM = hiltViewModel()
) {
    // The constant key starts this collector once when the screen enters composition; the view
    // model signals once it is created and the stored user is then read.
    LaunchedEffect(true) {
        // This collect suspends for as long as the screen stays composed, and a false emission is
        // ignored.
        vm.getArgsEvents.collect { argsReady ->
            if (argsReady) {
                vm.afterArgsReceived()
            }
        }
    }
    // This runs on every recomposition, so the view model always holds the controller that was
    // last passed in.
    vm.setNavController(navController)
    // The Done button is the bottom bar, so it stays in view however long the list grows.
    Scaffold(
        topBar = { MainTopBar(vm) },
        bottomBar = {
            CATDoneButton(onClick = { vm.onDoneClick(navController) })
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // Navigation actions from this bar are dropped by the empty lambda.
            NavigationBar(vm, navController, onAction = { })
            // The bar holds no text of its own: it shows the view model's searchQuery and sends
            // each edit back through updateSearchQuery.
            CATSearchBar(
                searchQuery = vm.searchQuery.collectAsState().value,
                onQueryChanged = { vm.updateSearchQuery(it) },
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The rows read filteredCategories, not searchQuery.
            CategoryListViewContent(vm)
        }
    }
}

/**
 * The Surface provides the 50dp height, the rounded corners and the shadow. The field inside has a
 * transparent background and no indicator lines, so the Surface serves as its only outline.
 */
@Composable
fun CATSearchBar(searchQuery: String, onQueryChanged: (String) -> Unit) {
    // The text colours follow the system dark setting rather than MaterialTheme.
    val isDark = isSystemInDarkTheme()
    Surface(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(5.dp),
        elevation = 4.dp
    ) {
        TextField(
            value = searchQuery,
            onValueChange = onQueryChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            textStyle = TextStyle(
                color = if (isDark) Color.White else Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
                Text(
                    text = "Search",
                    color = if (isDark) Color.LightGray else Color.Gray
                )
            },
            leadingIcon = {
                Icon(Icons.Default.Search, "Search icon", Modifier.size(24.dp))
            },
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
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

/**
 * Selection holds one id. Tapping a row that is already selected sets the same id again, so
 * nothing can be unselected here. If selectedCategoryId is "7", every row whose id is "7" shows as
 * checked and all other rows do not.
 */
@Composable
fun CategoryListViewContent(categoryListVM: CategoryListVM) {
    // Until the flow emits, the list renders with no rows.
    val categories by categoryListVM.filteredCategories.collectAsState(initial = emptyList())

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
    ) {
        // No key is given, so rows are keyed by position and the index is not used.
        itemsIndexed(categories) { _, category ->
            CategoryListItem(
                category = category,
                isSelected = categoryListVM.selectedCategoryId == category.id,
                onSelect = { categoryListVM.selectedCategoryId = category.id }
            )
        }
    }
}

/**
 * The row and its checkbox both call onSelect. The checked value the checkbox reports is ignored,
 * so tapping a checked box leaves it checked.
 */
@Composable
fun CategoryListItem(
    category: LeadCategories,
    isSelected: Boolean,
    onSelect: () -> Unit
) {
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
            // A category with no name shows an empty label but can still be selected.
            Text(
                text = category.name ?: "",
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
        // A line is drawn under every row, including the last one.
        Divider(
            color = Color.LightGray,
            thickness = 0.7.dp
        )
    }
}

@Composable
fun CATDoneButton(onClick: () -> Unit) {
    // The 80dp height minus 16dp of padding on each side leaves a 48dp-high button.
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
            // The label stays white in both light and dark themes.
            Text(
                text = "Done",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}
