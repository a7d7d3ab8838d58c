/*
 * Shows a searchable list of client labels from which one label can be picked, inside a scaffold
 * with a top bar and a Done button. ClientLabelListView builds the screen from the view model: the
 * search field shows vm.searchQuery and sends each edit to updateSearchQuery, and
 * LabelListViewContent draws vm.filteredLabels. The chosen label is kept as a single id in
 * vm.selectedLabelId, which each row compares with its own id. Done hands the screen's
 * navController to onDoneClick.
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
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
import com.torrimex.smartpm.models.sub_models.ClientLabels
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

@Composable
fun ClientLabelListView(navController: NavHostController, vm: ClientLabelListVM = hiltViewModel()) {
    // The key is a constant, so the collection starts once when the screen enters composition and
    // is not restarted on recomposition. afterArgsReceived runs for every true event, and false
    // events are ignored.
    LaunchedEffect(true) {
        vm.getArgsEvents.collect { event ->
            if (event) {
                vm.afterArgsReceived()
            }
        }
    }
    // This sits in the composable body, so it runs on every recomposition, not just once.
    vm.setNavController(navController)
    Scaffold(topBar = {
        MainTopBar(vm)
    }, bottomBar = {
        CLLDoneButton {
            // The same controller the screen received is passed on, so whatever navigation
            // onDoneClick does acts on this screen's back stack.
            vm.onDoneClick(navController)
        }
    }, content = { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            NavigationBar(vm, navController) {}
            // The field is controlled: it shows only what the flow emits, starting from "" until
            // the first emission. A typed character appears only after updateSearchQuery causes
            // searchQuery to emit it back.
            CLLSearchBar(searchQuery = vm.searchQuery.collectAsState(initial = "").value, onQueryChanged = { query ->
                vm.updateSearchQuery(query)
            })
            Spacer(modifier = Modifier.height(8.dp))
            LabelListViewContent(vm)

        }
    })
}

@Composable
fun CLLSearchBar(
    searchQuery: String,
    onQueryChanged: (String) -> Unit,
) {
    // Text and placeholder colours follow the system dark setting, not MaterialTheme colours, so
    // on a dark system they are white whatever the app theme is.
    val dark = isSystemInDarkTheme()
    val topShapes = RoundedCornerShape(5.dp)
    Surface(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .height(50.dp),
        shape = topShapes,
        elevation = 4.dp
    ) {
        // All indicator colours and the background are transparent, so the field has no underline
        // and no fill of its own. The shape and the 4dp shadow come from the surrounding Surface.
        TextField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            textStyle = TextStyle(
                color = if (dark) Color.White else Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
                Text(
                    text = "Search",
                    color = if (dark) Color.White else Color.Black
                )
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "",
                    modifier = Modifier.width(34.dp)
                )
            },
            value = searchQuery,
            onValueChange = onQueryChanged,
            singleLine = true,
            shape = topShapes,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray, backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
        )
    }
}

@Composable
fun LabelListViewContent(clientLabelListVM: ClientLabelListVM) {
    // Starts as an empty list, so no rows are drawn until filteredLabels emits.
    val list = clientLabelListVM.filteredLabels.collectAsState(initial = emptyList()).value
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
    ) {
        itemsIndexed(list) { _, item ->
            val isSelected = clientLabelListVM.selectedLabelId == item.id
            // A tap assigns this row's id and replaces any earlier one, so only one id is held at
            // a time. Tapping the selected row again keeps it selected instead of clearing it.
            LabelItem(label = item, isSelected = isSelected) {
                clientLabelListVM.selectedLabelId = item.id
            }
        }
    }
}

@Composable
fun LabelItem(label: ClientLabels, isSelected: Boolean, onSelect: () -> Unit) {
    Column(modifier = Modifier
        .clickable { onSelect() }
        .padding(vertical = 8.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A label with a null name is shown as an empty line but can still be selected.
            Text(
                text = label.name ?: "", style = TextStyle(
                    fontSize = 17.sp, fontWeight = FontWeight.Normal
                )
            )
            val colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colors.primary, uncheckedColor = MaterialTheme.colors.onSurface.copy(
                    alpha = 0.60f
                ), checkmarkColor = Color.White
            )
            // The new checked value is ignored and the row's select action runs instead. A checked
            // box therefore stays checked when tapped, and an unchecked one selects its row.
            Checkbox(
                checked = isSelected, onCheckedChange = { onSelect() }, colors = colors
            )
        }
        Divider(color = Color.LightGray, thickness = 0.7.dp)
    }
}

@Composable
fun CLLDoneButton(onClick: () -> Unit) {
    // The 80dp height minus 16dp padding on each side leaves a 48dp-high button that fills the
    // remaining width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(16.dp), contentAlignment = Alignment.TopStart
    ) {
        Button(
            onClick = onClick, modifier = Modifier.fillMaxSize()
        ) {
            Icon(
                Icons.Default.Done,
                contentDescription = "",
                Modifier.padding(end = 5.dp)
            )
            Text(text = "Done")
        }
    }
}
