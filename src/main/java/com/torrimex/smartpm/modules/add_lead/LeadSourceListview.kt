/*
 * Shows a searchable list of lead sources and lets the user pick one, with LeadSourceListVM
 * holding the query, the filtered list and the chosen id. The screen calls the view model's
 * afterArgsReceived only once its argument event reports true. Typed text goes into the view
 * model's search query, and the list draws whatever filtered sources the view model emits. Tapping
 * a row or its checkbox writes that source's id into selectedLeadSourceId, and each row shows as
 * checked by comparing its own id with that field. The Done bar passes control back through
 * onDoneClick, using the same navigation controller the screen registered.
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
import androidx.compose.runtime.getValue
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
import com.torrimex.smartpm.models.sub_models.ClientLeadSource
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

@Composable
fun LeadSourceListView(
    navController: NavHostController,
    vm: LeadSourceListVM = hiltViewModel()
) {

    // The constant key starts the collector once, when the screen enters composition, and
    // recompositions do not restart it. A false emission is ignored, and afterArgsReceived runs
    // for each true one.
    LaunchedEffect(true) {
        vm.getArgsEvents.collect {
            if (it) {
                vm.afterArgsReceived()
            }
        }
    }

    // This runs on every recomposition, not just once, so the view model holds the current
    // controller before the scaffold's callbacks can fire.
    vm.setNavController(navController)

    Scaffold(
        topBar = {
            MainTopBar(vm)
        },
        bottomBar = {
            LDDoneButton {
                // With no chosen lead source, Done only pops back. Otherwise the selected name and
                // id are handed back to the add-lead screen first.
                vm.onDoneClick(navController)
            }
        },
        content = { paddingValues ->

            Column(modifier = Modifier.padding(paddingValues)) {

                // The trailing lambda is empty, so this screen adds no extra action to the
                // navigation bar.
                NavigationBar(vm, navController) {}


                // The value starts as an empty string, so the field is blank until the flow emits.
                val query by vm.searchQuery.collectAsState("")
                // Each keystroke goes straight to updateSearchQuery, and the field shows only what
                // comes back through searchQuery, so the text lives in the view model.
                LDSearchBar(searchQuery = query) {
                    vm.updateSearchQuery(it)
                }

                Spacer(modifier = Modifier.height(8.dp))

                // تمرير الـ ViewModel إلى LeadSourceListViewContent
                LeadSourceListViewContent(vm)
            }

        }
    )
}


/**
 * The search field keeps no text of its own: it renders searchQuery and reports every edit through
 * onQueryChanged.
 */
@Composable
fun LDSearchBar(searchQuery: String, onQueryChanged: (String) -> Unit) {
    val isDarkTheme = isSystemInDarkTheme()

    val searchShape = RoundedCornerShape(5.dp) // تحديد شكل مربع

    Surface(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .height(50.dp),
        shape = searchShape, // تحديد شكل الفيو
        elevation = 4.dp // إضافة الظل هنا
    ) {

        val shape = RoundedCornerShape(5.dp) // تحديد شكل حدود الحقل

        // The background and all indicator lines are transparent, so the field's look comes from
        // the surrounding 50dp Surface, with its rounded corners and 4dp shadow.
        TextField(
            value = searchQuery,
            onValueChange = onQueryChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            placeholder = {
                Text(
                    text = "Search By Name", // التسمية الجديدة
                    color = if (isDarkTheme) Color.White.copy(alpha = 0.5f) else Color.Gray
                )
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "Search Icon",
                    tint = Color.Gray
                )
            },
            singleLine = true,
            textStyle = TextStyle(
                color = if (isDarkTheme) Color.White else Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            ),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent, // إعداد لون الخلفية إلى شفاف
                focusedIndicatorColor = Color.Transparent, // الإبقاء بخط الحقل بدون خط عند التركيز
                unfocusedIndicatorColor = Color.Transparent, // الإبقاء بخط الحقل بدون خط عند عدم التركيز
                disabledIndicatorColor = Color.Transparent, // إخفاء الخط عند التعطيل
                disabledTextColor = Color.LightGray
            ),
            shape = shape // تطبيق شكل الحقل المحدد
        )
    }
}


@Composable
fun LeadSourceListViewContent(leadSourceListVM: LeadSourceListVM) {
    // The list starts empty, so no rows are drawn until the view model's first emission.
    val filteredLeadSource by leadSourceListVM.filteredLeadSource.collectAsState(initial = emptyList())

    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 20.dp) // Padding حول القائمة بالكامل
    ) {
        // The index is unused. Selection is a single id, so normally only one row is checked, but
        // rows that share an id would all show as checked.
        itemsIndexed(filteredLeadSource) { _, leadSource ->
            val isSelected = leadSourceListVM.selectedLeadSourceId == leadSource.id

            LeadSourceItem(
                leadSource = leadSource,
                isSelected = isSelected,
                onSelect = { leadSourceListVM.selectedLeadSourceId = leadSource.id }
            )
        }
    }
}


/**
 * Each row shows the name on the left and a checkbox on the right, with a divider below. The whole
 * row is clickable, so tapping it selects the source just as the checkbox does.
 */
@Composable
fun LeadSourceItem(
    leadSource: ClientLeadSource,
    isSelected: Boolean,
    onSelect: () -> Unit // Callback عند النقر على العنصر
) {
    Column(
        modifier = Modifier
            .clickable { onSelect() } // نقل التعامل مع الانقر إلى onSelect
            .padding(vertical = 8.dp) // إضافة padding فوق وتحت العنصر
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 10.dp), // إضافة padding على اليمين
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null name shows as an empty label, and the row can still be tapped.
            Text(
                text = leadSource.name ?: "",
                style = TextStyle(fontWeight = FontWeight.Normal, fontSize = 17.sp)
            )
            // The new checked value is ignored. Tapping a checked box calls onSelect again, which
            // sets the same id, so a row cannot be unchecked here, only replaced by picking
            // another row.
            Checkbox(
                checked = isSelected,
                onCheckedChange = { onSelect() }, // هذا الآن يتم التعامل معه فقط عبر onSelect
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


@Composable
fun LDDoneButton(onClick: () -> Unit) {
    // The box is 80dp tall with 16dp padding on every side, so the button that fills it ends up
    // 48dp tall and as wide as the screen less 32dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize()
        ) {
            Text(
                text = "Done",
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                color = Color.White
            )
        }
    }
}
