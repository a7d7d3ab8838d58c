/*
 * Draws the appointments calendar screen: top bar, filter button, calendar-type buttons, month
 * navigation, a weekday header, a grid of day cells and an Add Event button. AppointmentView reads
 * its display state from AppointmentsVM and starts two long-running effects, one feeding progress
 * to the caller's loader and one reacting to saved-event arguments. Day cells and the today-type
 * button both check vm.isListEventPresent and the events on the tapped date to choose between
 * opening that date's event list and another action. FilterBottomSheet lists the view model's
 * calendar options through CalendarOptionItem, whose checkboxes write the choice straight into
 * each option object.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.lifecycle.asFlow
import android.Manifest
import android.os.Build
import android.util.Log
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.local_models.CalTypeModel
import com.torrimex.smartpm.models.local_models.CalendarModel
import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.torrimex.smartpm.utils.date_utils.DateUtilities
import com.torrimex.smartpm.utils.fromHex
import com.torrimex.smartpm.utils.permission.RequestMultiplePermissions
import com.torrimex.smartpm.utils.setCompanyColor
import com.google.accompanist.flowlayout.FlowRow
import kotlinx.coroutines.launch
import android.graphics.Color as AndroidColor
import androidx.compose.material3.MaterialTheme as Material3Theme

/**
 * Entry screen; the NavHostController is needed because the view model and every cell navigate
 * through it. progress may be null, in which case the loader calls are skipped by the safe call.
 */
@Composable
    fun AppointmentView(
        navController: NavHostController,
        vm: AppointmentsVM = hiltViewModel(),
        progress: (((Boolean) -> Unit)?),
    ) {
        // Runs on every composition of this function, so the view model always holds the
        // controller passed most recently.
        vm.setNavController(navController)
    // Reading the stored events as state recomposes the day grid whenever they are read again.
    remember(vm) { vm.calendarDataList.asFlow() }.collectAsState(null).value
        // Plain remember, so the sheet's open flag starts closed again if the composition is
        // recreated, for instance after a configuration change.
        val showFilterSheet = remember {
            mutableStateOf(false)
        }
        val mContext = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        // Keyed on the context, so setting the title and collecting progress start once and
        // restart only if the context instance changes.
        LaunchedEffect(mContext) {
            coroutineScope.launch {
                vm.apply {
                    // The loader is switched on before the subscriber starts collecting, so it
                    // shows even before the first progress value arrives.
                    title.value = "Appointments"
                    progress?.invoke(true)
                    // The loader follows the view model's progress from here on.
                    AppointmentProgressSubscriber(this, progress).collectProgress()
                }
            }
        }
        LaunchedEffect(mContext) {
            // collect suspends for as long as the effect lives; each emission reloads after a saved
            // event and runs afterArgsReceived.
            vm.getArgsEvents.collect(SavedEventRefreshCollector(navController, vm))
        }
        Scaffold(
            topBar = {
                MainTopBar(vm)
            }
        ) { innerPadding ->
            if (vm.showLocationPermissionsAlert.collectAsState().value) {
                // The permission request only happens on API 23 and above, where location is a
                // runtime permission. On older versions nothing is requested here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The status is saved first, then the request for fine location is composed;
                    // both run again on each recomposition while the alert flag stays true.
                    vm.apply {
                        saveLocationsPermissionStatus()
                       RequestMultiplePermissions(
                           permissions = arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION),
                           context = mContext
                       )
                    }

                }
            }
           Column(modifier = Modifier.fillMaxSize()) {
                // The filter icon's click only raises the flag; the sheet itself is composed at
                // the end of the Scaffold content.
                NavigationBar(
                    vm,
                    navController,
                    R.drawable.ic_filter
                ) { showFilterSheet.value = true }
                Spacer(modifier = Modifier.height(20.dp))
                FlowRow(
                    mainAxisSpacing = 0.dp,
                    crossAxisSpacing = 8.dp,
                    content = { CalendarTypeButtonsContent(vm, navController)() }
                )
                Spacer(modifier = Modifier.height(20.dp))
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Prev and Next are shown or hidden together by one flag; the month label has
                    // weight 1 either way, so it stays centred.
                    if (vm.nextPrevVisibility.value) {
                        Text(
                            "<< Prev", modifier = Modifier.clickable(
                                onClick = PreviousMonthAction(vm)
                            ), color = colorResource(R.color.purple_500), fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                    Text(
                        "${vm.currentMonthNameValue.value}, ${vm.currentYearNameValue.value}",
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Center
                    )
                    if (vm.nextPrevVisibility.value) {
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            "Next >>",
                            modifier = Modifier.clickable(onClick = NextMonthAction(vm)),
                            color = colorResource(R.color.purple_500),
                            fontSize = 14.sp
                        )
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                // One header column per weekday label, so a seven-entry list gives seven columns;
                // this count is set apart from the day grid's count below.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(vm.weekDaysList.collectAsState().value.size),
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(start = 12.dp, end = 12.dp),
                    content = WeekDayGridContent(vm)
                )
                Spacer(modifier = Modifier.height(15.dp))

                // Column count follows the calendar type: today gives 1, three-day gives 3 and
                // every other type gives 7, so 35 cells fill five rows of seven.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(
                        when (vm.currentCalType.value) {
                            CalTypeModel.CAL_TYPE_TODAY -> 1
                            CalTypeModel.CAL_TYPE_3_DAY -> 3
                            else -> 7
                        }
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp),
                    content = AppointmentGridContent(vm, navController)
                )
                Spacer(modifier = Modifier.height(60.dp))
                // The default division's company colour is used only when that division differs
                // from a freshly built DivisionId(); otherwise the theme's secondary colour is
                // used. The calendar-type buttons follow the same rule.
                val buttonColor = if (vm.defDivision.collectAsState().value != DivisionId()) setCompanyColor(vm.defDivision.collectAsState().value.settings_color) else MaterialTheme.colors.secondary
                Button(
                    onClick = AddEventClick(vm, navController),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp)
                        .padding(horizontal = 16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = buttonColor,
                        contentColor = Color.White
                    )
                ) {
                    Text(text = "Add Event", color = Color.White, fontSize = 14.sp)
                }
            }

            // Both the dismiss and the apply callbacks just clear the flag, which removes the
            // sheet from composition.
            if (showFilterSheet.value) FilterBottomSheet(
                vm,
                { showFilterSheet.value = false },
                { showFilterSheet.value = false }
            )
        }
    }

    /**
     * Modal sheet listing calendar filter options. skipPartiallyExpanded = false lets it rest half
     * open, the empty dragHandle hides the handle, and the background follows the system dark
     * setting. The option list is read from vm once, on first composition, so later changes to
     * _calOptionsList are not seen while the sheet is open; a null vm gives a null list.
     * selectAllChecked and selectCount are handed to the list content.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun FilterBottomSheet(
        vm: AppointmentsVM? = null,
        onDismiss: () -> Unit,
        onApplyBtnClick: () -> Unit
    ) {

        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
        val containerColor = if (isSystemInDarkTheme()) Color.Black else Color.White
        ModalBottomSheet(
            onDismissRequest = {
                onDismiss()
            },
            sheetState = sheetState,
            containerColor = containerColor,
            dragHandle = {},
        ) {
            val selectAllChecked = remember { mutableStateOf(false) }
            val itemsList = remember {
                vm?._calOptionsList?.value
            }
            val selectCount = remember {
                mutableStateOf(0)
            }
            // Rebuild the option list whenever the selection count changes
            key(selectCount.value) {
                LazyColumn(content = FilterBottomSheetLazyColumnContent(vm, itemsList, onApplyBtnClick, selectAllChecked, selectCount))
            }
        }
    }

    /**
     * One checkbox row per calendar option. A tap on the row or on the checkbox writes the new
     * value into item.selected, so the option object carries the filter choice, and into local
     * state that redraws the row; that state is seeded from item.selected on first composition
     * only. Tint and round swatch use item.color with any '#' removed, white when the colour is
     * null; the name falls back to an empty string.
     */
    @Composable
    fun CalendarOptionItem(item: CalendarOptions) {
        val selectedItem = remember { mutableStateOf(item.selected) }

        // use `Row` to make checkbox and text side by side
        Row(
            modifier = Modifier
                .fillMaxSize()
                .toggleable(
                    value = selectedItem.value,
                    onValueChange = {
                        item.selected = it
                        selectedItem.value = it
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val chkColor = fromHex((item.color ?: "#ffffff").replace("#",""))
            val checkboxColor = CheckboxDefaults.colors(
                checkedColor = chkColor,
                uncheckedColor = Color.Gray
            )
            Checkbox(
                checked = selectedItem.value,
                modifier = Modifier.padding(0.dp),
                onCheckedChange = {
                    item.selected = it
                    selectedItem.value = it
                },
                colors = checkboxColor,
            )
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .wrapContentWidth()
                    .size(15.dp)
                    .background(fromHex((item.color ?: "#ffffff").replace("#","")), shape = CircleShape)

            ) {
                Text("", textAlign = TextAlign.Center, color = Color.Yellow)
            }
            val txtColor = if (isSystemInDarkTheme()) Color.White else Color.Black
            Text(
                item.name ?: "",
                modifier = Modifier.padding(16.dp),
                color = txtColor
            )

        }
    }

    /**
     * Button for one calendar type (it) tied to a day (item). A tap opens that day's event list
     * only when vm.isListEventPresent is true, the type is CAL_TYPE_TODAY and list holds an event
     * whose date equals the day formatted as yyyy-MM-dd; a null list or any other case switches
     * the calendar view instead. The route carries the date and the active option ids joined by
     * commas, so ids 4 and 7 give "4,7".
     */
    @Composable
    fun CalendarTypeButton(
        item: CalendarModel,
        it: CalTypeModel,
        vm: AppointmentsVM,
        navController: NavHostController,
        list: List<CalendarEventsLocalDB>? = null
    ) {
        val buttonColor = if (vm.defDivision.collectAsState().value != DivisionId()) setCompanyColor(vm.defDivision.collectAsState().value.settings_color) else MaterialTheme.colors.secondary
        Button(
            onClick = {
                val selectedDate = item.completeDate?.let {
                    DateUtilities.formatDate(
                        it,
                        "yyyy-MM-dd"
                    )
                }
                val list2 = list?.filter { it.date == selectedDate }
                if (vm.isListEventPresent && it.type == CalTypeModel.CAL_TYPE_TODAY && list2?.isNotEmpty() == true) {
                    Log.e("selected_date__112","CalendarTypeButton: ${selectedDate}>>${list?.toList()}")
                    navController.navigate(
                        "${Screens.EventListScreen.route}/$selectedDate/${
                            vm.getActiveOptionIdList().joinToString(",")
                        }"
                    )
                } else {
                    // The type is stored before changeCalendarView is called, and the main grid's
                    // column count follows currentCalType on the next recomposition.
                    vm.currentCalType.value = it.type
                    vm.changeCalendarView()
                }
            },
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 5.dp)
                .height(35.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = buttonColor,
                contentColor = Color.White
            )
        ) {
            Text(
                text = it.title, style = TextStyle(
                    color = Color.White, fontSize = 14.sp
                )
            )


        }
    }

    /**
     * Draws one weekday label as bold, centred 14sp text.
     */
    @Composable
    fun WeekDayCell(
        item: String,
        onAction: (String) -> Unit
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = item, fontSize = 14.sp,
                fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
            )
        }
    }

    /**
     * One day cell: it formats the day as yyyy-MM-dd, keeps the events in list with that date,
     * colours itself from the weekday and isCurrentDay, shows the day number and a dot, and on
     * click either opens that date's event list or starts a new event.
     */
    @Composable
    fun CalendarCell(
        item: CalendarModel,
        list: List<CalendarEventsLocalDB>? = null,
        vm: AppointmentsVM,
        navController: NavHostController,
        onAction: ((Pair<Boolean, List<CalendarEventsLocalDB>?>)) -> Unit
    ) {
        val selectedDate = item.completeDate?.let {
            DateUtilities.formatDate(
                it,
                "yyyy-MM-dd"
            )
        }

        Log.e("calList_data", "CalendarCell: $list")
           val list2 = list?.filter { it.date == selectedDate }
        // The E pattern gives the short weekday name, compared below with getShortDayName(1) and
        // getShortDayName(7) to pick the weekend colouring; a null completeDate gives an empty
        // string.
        val shortDayString = item.completeDate?.let { DateUtilities.formatDate(it,"E") } ?: ""
        // Weekend cells are yellow when isCurrentDay is 0 and light grey otherwise. Other days map
        // -1 to green, 0 to yellow, 1 to light green and anything else to transparent, so a
        // weekday with isCurrentDay 2 draws no background.
        val cellColor: Color = when (shortDayString) {
            DateUtilities.getShortDayName(1), DateUtilities.getShortDayName(7) -> {
                when (item.isCurrentDay) {
                    0 -> Color.Yellow
                    else -> Color.LightGray
                }
            }
            else -> {
                when (item.isCurrentDay) {
                    -1 -> colorResource(id = R.color.green)
                    0 -> Color.Yellow
                    1 -> colorResource(id = R.color.light_green)
                    else -> Color.Transparent
                }
            }
        }
        Column(
            modifier = Modifier
                .background(color = cellColor)
                .fillMaxSize()
                .padding(10.dp)
                .clickable {
                    // A day with events opens the list only once vm.isListEventPresent is set;
                    // every other case, including each empty day, clears local data and then opens
                    // the add-event screen.
                    if (vm.isListEventPresent && list2?.isNotEmpty() == true) {
                        navController.navigate(
                            "${Screens.EventListScreen.route}/$selectedDate/${
                                vm.getActiveOptionIdList().joinToString(",")
                            }"
                        )
                    }
                    else {
                        vm.clearLocal()
                        navController.navigate(Screens.AddCalendarEventScreen.route)
                    }
                },
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val dayCaption = item.completeDate?.let {
                // dd pads to two digits, so the fifth day reads 05; a null completeDate leaves the
                // caption empty.
                DateUtilities.formatDate(it, "dd")
            } ?: ""
            Text(
                text = dayCaption,
                color = Color.Black,
                fontSize = 12.sp,
            )
            Spacer(modifier = Modifier.size(8.dp))

            // distinctBy only drops events that share a colour, so this is true exactly when the
            // day has any event. Such a cell also sets vm.isListEventPresent, which the click
            // handlers read.
            if (list2?.distinctBy { it.calendar_options_color }.isNullOrEmpty().not()) {
                vm.isListEventPresent = true
                Dot(colorHex = "#008000")
            } else {
                // A fully transparent dot keeps empty days the same height as days with events.
                Dot(colorHex = "#00000000")
            }
        }
    }


    /**
     * Draws a marker of the given size clipped to the Material 3 medium shape. colorHex goes
     * through android.graphics.Color.parseColor, which accepts #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for text it cannot parse.
     */
    @Composable
    fun Dot(
        colorHex: String,
        size: Dp = 8.dp
    ) {
        Box(
            modifier = Modifier
                .size(size)
                .clip(Material3Theme.shapes.medium)
                .background(Color(AndroidColor.parseColor(colorHex)))
        )
    }

    /**
     * Previews the full screen with a fresh NavController and no progress callback, so the loader
     * calls are skipped.
     */
    @Preview
    @Composable
    fun CalendarHomeView() {
        AppointmentView(navController = rememberNavController(), progress = null)
    }
