/*
 * Builds a vendor picker screen in Compose, with a top bar, a navigation bar, a search field, the
 * vendor list and a Done button pinned at the bottom. All state lives in VendorListVM. The search
 * field shows its searchQuery and sends each edit back through updateSearchQuery. The list renders
 * filteredVendors and reads and writes selectedVendorId. Navigation work goes to the view model,
 * which gets the NavHostController through setNavController and as an argument to getArgs and
 * onDoneClick.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.vendor_list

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
import com.torrimex.smartpm.models.sub_models.Vendor
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

@Composable
fun VendorListView(
    navController: NavHostController,
    vendorListVM: VendorListVM = hiltViewModel()
) {
    // The constant key true starts this coroutine once when the screen enters composition and
    // keeps it running across recompositions; it is cancelled when the screen leaves. Each value
    // emitted by getArgsEvents makes the view model read its arguments through the controller.
    LaunchedEffect(true) {
        vendorListVM.getArgsEvents.collect {
            vendorListVM.getArgs(navController)
        }
    }

    // This runs on every recomposition, not once, so the view model is handed the controller again
    // each time this body re-executes.
    vendorListVM.setNavController(navController)

    Scaffold(
        topBar = {
            MainTopBar(vendorListVM)
        },
        bottomBar = { DoneButton { vendorListVM.onDoneClick(navController) } },
        content = { paddingValues ->
            Column(Modifier.padding(paddingValues)) {

                // The empty onAction means actions raised by this bar do nothing on this screen.
                NavigationBar(
                    vendorListVM,
                    navController,
                    onAction = { }
                )

                /// Search Bar
                val searchQuery = vendorListVM.searchQuery.collectAsState("").value
                // The field is controlled: the text shown comes only from searchQuery, which
                // starts at "" before its first emission, so an edit appears once the view model's
                // flow emits the new query.
                SearchBar(searchQuery) { vendorListVM.updateSearchQuery(it) }
                Spacer(modifier = Modifier.height(8.dp))

                // الديناميكية من الـ VM
                VendorListViewContent(vendorListVM)

            }
        }
    )
}

@Composable
fun SearchBar(searchQuery: String, onQueryChanged: (String) -> Unit) {
    // This reads the device setting rather than MaterialTheme, so the text and placeholder colours
    // follow the system mode.
    val isDarkTheme = isSystemInDarkTheme()
    // The same shape goes to both the Surface and the TextField so the shadowed outline and the
    // field's clip match.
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
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
                Text(
                    text = "Search",
                    color = if (isDarkTheme) Color.LightGray else Color.Gray
                )
            },
            leadingIcon = {
                Icon(Icons.Default.Search, contentDescription = "Search")
            },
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
fun VendorListViewContent(vendorListVM: VendorListVM) {
    // Until the first list arrives, the column renders with no rows.
    val vendors = vendorListVM.filteredVendors.collectAsState(emptyList()).value

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
    ) {
        // One vendor is selected at a time, kept by its id.
        itemsIndexed(vendors) { index, vendor ->
            VendorItem(
                vendor = vendor,
                isSelected = vendorListVM.selectedVendorId == vendor.id,
                onSelect = { vendorListVM.selectedVendorId = vendor.id }
            )
        }
    }
}

@Composable
fun VendorItem(vendor: Vendor, isSelected: Boolean, onSelect: () -> Unit) {
    // The whole row is clickable, not just the checkbox, and both call the same onSelect.
    Column(
        modifier = Modifier
            .clickable { onSelect() }
            .padding(vertical = 8.dp)
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null name shows as empty text, so the row still appears with its checkbox.
            Text(
                text = vendor.name ?: "",
                style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Normal)
            )
            // The new checked value is ignored and onSelect is always called. With the onSelect
            // from VendorListViewContent, tapping an already checked box sets the same id again
            // instead of clearing it.
            Checkbox(
                checked = isSelected,
                onCheckedChange = { _ ->
                    onSelect()
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.primary,
                    uncheckedColor = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                    checkmarkColor = Color.White
                )
            )

        }

        Divider(color = Color.LightGray, thickness = 0.7.dp)
    }
}

@Composable
fun DoneButton(onClick: () -> Unit) {
    // The 80dp box minus 16dp padding on each side leaves the button 48dp tall, filling the
    // remaining width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Button(onClick, modifier = Modifier.fillMaxSize(), content = {
            Text("Done")
        })
    }
}
