/*
 * Shows a searchable list of event pre-fills, lets the user pick one, and returns from the screen
 * with that choice. EventPreFillView connects EventPreFillVM to a Scaffold. The search bar writes
 * the query through updateSearchQuery, the list reads filteredEventPreFill, and tapping a row
 * writes selectedEventPreFillId on the view model. The Done button calls navigateBack, whose
 * callback shows a toast. Each true getArgsEvents emission copies the selected id into the current
 * back stack entry. The composables here keep no state of their own; selection and query live only
 * in the view model.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.event_pre_fill

import android.widget.Toast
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
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Checkbox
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
import com.torrimex.smartpm.models.sub_models.EventPreFill
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

// MARK: EventPreFillView
@Composable
fun EventPreFillView (
    navController: NavHostController,
    eventPreFillVM: EventPreFillVM = hiltViewModel()
){
    // Keyed on a constant, so this runs once while the view is in composition, and collect keeps
    // it suspended for that whole time. Each true emission stores the currently selected pre-fill
    // id under "selectedWorkOrder" in the current back stack entry, and a reader must use the
    // same key string.
    LaunchedEffect(true) {
        eventPreFillVM.getArgsEvents.collect { event ->
            if (event) {
                // If there is no current back stack entry, the safe calls skip the write and
                // nothing is stored for that emission.
                navController.currentBackStackEntry?.savedStateHandle?.set("selectedWorkOrder", eventPreFillVM.selectedEventPreFillId)
            }
        }
    }

    // This runs on every recomposition, not once, so the view model gets the controller again each
    // time this view recomposes.
    eventPreFillVM.setNavController(navController)

    // LocalContext can only be read during composition, so it is captured here for the toast
    // lambda, which runs later from a click.
    val context = LocalContext.current

    Scaffold (
        topBar = {
            MainTopBar(eventPreFillVM)
        },
        bottomBar = {
            EventPreFillDoneButton {
                // The controller is passed again here even though setNavController already
                // received it. Whatever value navigateBack hands to the callback is shown in a
                // short toast.
                eventPreFillVM.navigateBack(navController) { selectedData ->
                    Toast.makeText(context, "Selected Work Order: $selectedData", Toast.LENGTH_SHORT).show()
                }
            }
        }
    ) { innerPadding ->
        Column (
            modifier = Modifier.padding(innerPadding)
        ){
            NavigationBar(eventPreFillVM, navController) { }
            // filteredEventPreFill follows the query, so the list filters as the text is typed.
            SearchBar(
                searchQuery = eventPreFillVM.searchQuery.collectAsState( initial = "").value,
                onQueryChanged = {
                    eventPreFillVM.updateSearchQuery(it)
                }
            )
            // Fixed 8dp gap between the search bar and the list.
            Spacer(modifier = Modifier.height(8.dp))

            EventPreFillViewContent(eventPreFillVM)
        }
    }
}

// MARK: SearchBar
@Composable
fun SearchBar(
    searchQuery: String,
    onQueryChanged: (String) -> Unit
) {

    // Reads the system dark setting, not MaterialTheme, so the text and placeholder colors follow
    // the device setting even if the app theme differs.
    val isDarkTheme = isSystemInDarkTheme()
    val cornerRadius = 5.dp

    Surface(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(cornerRadius),
        elevation = 4.dp
    ) {
        // The field holds no local text state. It shows only the searchQuery passed in, so typing
        // appears only after the caller updates that query and recomposes.
        TextField(
            value = searchQuery,
            onValueChange = onQueryChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            textStyle = TextStyle(
                color = if (isDarkTheme) Color.White else Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
                Text(
                    text = "Services",
                    fontSize = 16.sp,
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
            shape = RoundedCornerShape(cornerRadius),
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

// MARK: EventPreFillViewContent
@Composable
fun EventPreFillViewContent(
    eventPreFillVM: EventPreFillVM
) {
    // Starts as an empty list, so no rows are drawn until the flow emits its first value.
    val filteredWorkOrders = eventPreFillVM.filteredEventPreFill.collectAsState(emptyList()).value

    LazyColumn (
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
    ) {
        // Rows are keyed by position only, with no key lambda, so a changed filter result reuses
        // row slots by index.
        itemsIndexed(
            items = filteredWorkOrders,
            contentType = { index, item ->
                when (index) {
                    // Index 0 is matched before lastIndex, so a one-item list gets "zero", not
                    // "last". With three items the types are zero, general, last. An empty list
                    // calls this lambda for no item.
                    0 -> ContentType.Zero.rawValue
                    filteredWorkOrders.lastIndex -> ContentType.Last.rawValue
                    else -> ContentType.General.rawValue
                }
            }
        ) { index: Int, item: EventPreFill ->
            EventPreFillItem(
                item,
                isSelected = item.id == eventPreFillVM.selectedEventPreFillId,
                onSelect = {
                    eventPreFillVM.selectedEventPreFillId = item.id
                }
            )
        }
    }
}

// MARK: EventPreFillItem
@Composable
fun EventPreFillItem(
    eventPreFill: EventPreFill,
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    // The click handler covers the whole column, so a tap on the name, the padding or the divider
    // also selects the row.
    Column (
        modifier = Modifier
            .clickable(onClick = onSelect)
            .padding(vertical = 8.dp)
    ){
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    end = 10.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            // A null name shows as empty text, and the row can still be selected.
            Text(
                text = eventPreFill.name ?: "",
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            // The new checked value is ignored and the row is selected again, so tapping a checked
            // box never clears it. There is a single selectedEventPreFillId, so choosing another row
            // replaces the old one.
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
        Divider(
            color = Color.LightGray,
            thickness = 0.7.dp,
        )
    }
}

/**
 * Content types of the pre-fill rows: the first, the last and every other row.
 */
enum class ContentType(val rawValue: String) {
    /**
     * The rawValue strings are the values handed to contentType, and LazyColumn reuses a row's
     * composition only for items with the same type.
     */
    Zero("zero"), General("general"), Last("last")
}

// MARK: EventPreFillDoneButton
@Composable
fun EventPreFillDoneButton(
    onClick: () -> Unit
) {
    // The 80dp height minus 16dp padding on each side leaves 48dp of height for the button.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(16.dp),
    ) {
        // The button does no work of its own; everything happens in the onClick passed in by
        // EventPreFillView.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxSize()
        ) {
            // A fixed label that is not read from resources.
            Text(text = "Done")
        }
    }
}
