/*
 * Draws a calendar screen with a top bar, a navigation bar, view-type buttons, a month header, a
 * weekday header and a day grid whose column count follows the current view type. GridCalendarVM
 * holds the shared state: stored events, day list, view type, division colour and filter options.
 * GridView collects the events once and passes them to every day cell. Each cell matches events to
 * its day by comparing a yyyy-MM-dd string. Taps open the event list for a day, open the add-event
 * screen, or switch the view through changeCalendarView, and the filter sheet writes the chosen
 * options back before reloading.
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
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
import com.torrimex.smartpm.utils.fromHex
import com.torrimex.smartpm.utils.setCompanyColor
import com.torrimex.smartpm.utils.date_utils.DateUtilities
import com.torrimex.smartpm.utils.permission.RequestMultiplePermissions
import com.google.accompanist.flowlayout.FlowRow
import kotlinx.coroutines.launch

/**
 * Entry screen for the grid calendar. navController is given to the view model and to every day
 * cell, and progress is handed to collectProgress together with vm.
 */
@Composable
fun GridView(
    navController: NavHostController,
    vm: GridCalendarVM = hiltViewModel(),
    progress: (Boolean) -> Unit,
) {
    // Runs on every recomposition, so the view model always holds the controller most recently
    // passed in.
    vm.setNavController(navController)
    // The stored events as state, so the day grid recomposes whenever they are read again.
    val calendarEvents = remember(vm) { vm.calendarDataList.asFlow() }.collectAsState(null).value
    val showFilterSheet = remember { mutableStateOf(false) }
    val c = LocalContext.current
    val scope = rememberCoroutineScope()
    // Both effects restart only when the context changes. The progress collection is launched in
    // the remembered composition scope rather than the effect's own scope, so it lasts until
    // GridView leaves composition.
    LaunchedEffect(c) {
        scope.launch { collectProgress(vm, progress) }
    }
    LaunchedEffect(c) {
        // A false emission is ignored. A true one re-binds the controller before rebuilding the
        // view, so changeCalendarView sees the current controller.
        vm.getArgsEvents.collect { refresh ->
            if (refresh) {
                vm.setNavController(navController)
                vm.changeCalendarView()
            }
        }
    }
    Scaffold(topBar = { MainTopBar(vm) }) {
        if (vm.showLocationPermissionsAlert.collectAsState().value) {
            // The permission request is shown only on API 23 and above. On lower versions the flag
            // has no effect here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                // This call runs during composition, so it repeats on every recomposition while
                // the alert flag stays true.
                vm.saveLocationsPermissionStatus()
                RequestMultiplePermissions(
                    permissions = arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    context = c
                )
            }

        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The trailing lambda is the filter action attached to the ic_filter icon, and it
            // opens the same sheet as the button at the bottom.
            NavigationBar(vm,
                navController,
                R.drawable.ic_filter,
               { showFilterSheet.value = true })
            Spacer(modifier = Modifier.height(20.dp))

            FlowRow(mainAxisSpacing = 0.dp, crossAxisSpacing = 8.dp) {
                CalendarTypeButtons(vm, navController)
            }
            Spacer(modifier = Modifier.height(20.dp))

            //Display headerDates
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The previous and next links share one flag, so they appear or disappear
                // together. The title's weight(1f) keeps it centred in whatever width is left.
                if (vm.nextPrevVisibility.value) {
                    Text(
                        modifier = Modifier.clickable(
                            onClick = { vm.previousMonth() }
                        ),
                        text = "<< Prev",
                        color = colorResource(id = R.color.purple_500),
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                }
                Text(
                    modifier = Modifier.weight(1f),
                    text = "${vm.currentMonthNameValue.value}, ${vm.currentYearNameValue.value}",
                    color = Color.Unspecified,
                    textAlign = TextAlign.Center
                )
                if (vm.nextPrevVisibility.value) {
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        modifier = Modifier.clickable(
                            onClick = { vm.nextMonth() }
                        ),
                        text = "Next >>",
                        color = colorResource(id = R.color.purple_500),
                        fontSize = 14.sp
                    )
                }
            }
            //Week Days
            Spacer(modifier = Modifier.height(20.dp))
            // The header gets one column per label, for example 7 labels give 7 columns. It uses
            // the same 12dp padding as the day grid, so the two line up when the label count
            // equals columnCount.
            val chunkedWeekList = vm.weekDaysList.collectAsState().value
            // Define the grid cells
            val gridCells = GridCells.Fixed(chunkedWeekList.size) // Arrange into column chunked size
            // Display the grid layout with the chunk
            LazyVerticalGrid(
                columns = gridCells,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = 12.dp)
            ) {
                items(chunkedWeekList) {
                    WeekDayCell1(item = it, onAction = {})
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
            val calView = vm.currentCalType.value
            // Chooses the day grid width from the view type. For example, CAL_TYPE_3_DAY gives 3
            // columns, and any type other than today or 3-day falls back to 7.
            val columnCount = when(calView) {
                CalTypeModel.CAL_TYPE_TODAY -> 1
                CalTypeModel.CAL_TYPE_3_DAY -> 3
                else -> 7
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(columnCount),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
            ) {
                items(vm.calList.value) {
                    // Every cell gets the full event list and filters it for its own date.
                    CalendarCell1(item = it, list = calendarEvents, vm = vm, navController = navController, onAction = {})
                }
            }

            //Filter button
            Spacer(modifier = Modifier.height(60.dp))
            // When the default division differs from a freshly constructed DivisionId(), its
            // settings_color tints the button. Otherwise the theme's secondary colour is used.
            val myColor = if(vm.defDivision.collectAsState().value != DivisionId())
                setCompanyColor(vm.defDivision.collectAsState().value.settings_color)
            else
                MaterialTheme.colors.secondary
            val buttonColors = ButtonDefaults.buttonColors(
                backgroundColor = myColor,
                contentColor = Color.White
            )
            Button(
                onClick = { showFilterSheet.value = true },
                colors = buttonColors,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .padding(horizontal = 16.dp)
            ) {
                Text(text = "Filter Calendar Options Data")
            }
        }
        //Filter BottomSheet
        if (showFilterSheet.value) {
            // Apply stores the chosen options and reloads the events before closing, while
            // dismissing closes without applying.
            FilterBottomSheet1(
                vm,
                onDismiss = { showFilterSheet.value = false },
                onApplyBtnClick = { showFilterSheet.value = false },
            )
        }
    }
}

/**
 * Modal sheet listing the calendar options as checkable rows. vm may be null, in which case the
 * list is empty and Apply only closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet1(vm: GridCalendarVM? = null,
                       onDismiss: () -> Unit, onApplyBtnClick: () -> Unit) {
    val state = rememberModalBottomSheetState()
    // The container colour follows the system dark setting rather than the app theme.
    val backgroundColor = if(isSystemInDarkTheme()) Color.Black else Color.White
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = state,
        containerColor = backgroundColor,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    )
    {
        val secondSheetState = remember { mutableStateOf(false) }
        // Read once when the sheet opens and kept across recompositions. The rows edit these
        // option objects directly, while Apply sends vm.calOptionsList.value.
        val calOptionsList = remember { vm?._calOptionsList?.value }
        val listKey = remember { mutableStateOf(0) }
        key(listKey.value) {
            LazyColumn {
                items(calOptionsList ?: emptyList()) { option ->
                    CalendarOptionItem1(item = option)
                }
                item {
                    // The order matters: the options are stored first, then the calendar list is
                    // reloaded with true, and only then is the sheet closed through the caller's
                    // callback.
                    Button(onClick = {
                        vm?.updateCalendarOptionInDB(vm.calOptionsList.value)
                        vm?.getCalendarList(true)
                        onApplyBtnClick()
                    }) {
                        Text(text = "Apply")
                    }
                }
            }
        }
    }
}

//CALENDAR CONTENT
@Composable
fun CalendarOptionItem1(item: CalendarOptions) {
    // remember has no key, so item.selected is read only on first composition. Both handlers
    // therefore write the object and this state together, and the state is what redraws the
    // checkbox.
    val selected = remember { mutableStateOf(item.selected) }
    Row(verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxSize()
            .toggleable(value = selected.value, onValueChange = {
                item.selected = it
                selected.value = it
            })
    ) {
        // A null colour falls back to "#ffffff". The leading '#' is stripped before fromHex, so
        // "#FF8800" is passed as "FF8800".
        Checkbox(checked = selected.value, onCheckedChange = {
            item.selected = it
            selected.value = it
        }, colors = CheckboxDefaults.colors(checkedColor = fromHex((item.color ?: "#ffffff").replace("#", "")), uncheckedColor = Color.Gray), modifier = Modifier.padding(0.dp))
        // A 15dp filled circle in the option's colour sits beside the checkbox. The empty text
        // inside draws nothing.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .size(15.dp)
                .background(fromHex((item.color ?: "#ffffff").replace("#", "")), shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "", textAlign = TextAlign.Center, color = Color.Yellow)
        }
        // A null name shows as an empty label, and the text colour follows the system dark
        // setting.
        Text(text = item.name ?: "", modifier = Modifier.padding(16.dp), color = if(isSystemInDarkTheme()) Color.White else Color.Black)
    }
}

//CALENDAR CONTENT
@Composable
fun CalendarTypeButton1(item: CalendarModel, it: CalTypeModel, vm: GridCalendarVM, navController: NavHostController, list: List<CalendarEventsLocalDB>? = null) {
    // Button that switches the calendar view to the given type, or on a day opens that day's
    // events. Its colour uses the same division rule as the filter button in GridView.
    val myColor = if(vm.defDivision.collectAsState().value != DivisionId())
        setCompanyColor(vm.defDivision.collectAsState().value.settings_color)
    else
        MaterialTheme.colors.secondary
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = myColor,
        contentColor = Color.White
    )
    // The clicked day is formatted as yyyy-MM-dd and compared as a string with each event's date.
    // A null completeDate gives a null key, which matches only events whose date is null.
    Button(onClick = {
        val clickData = item.completeDate?.let { DateUtilities.formatDate(it, "yyyy-MM-dd") }
        val eventsForDate = list?.filter { it.date == clickData }
        if (vm.isListEventPresent && it.type == CalTypeModel.CAL_TYPE_TODAY) {
            if (!eventsForDate.isNullOrEmpty()){
                Log.e("selected_date__112", "CalendarTypeButton: "+clickData+">>"+list?.toList())
                // The route is the event list route, the date and the active option ids joined by
                // commas. For example, ids 4 and 9 give ".../<date>/4,9".
                navController.navigate("${Screens.EventListScreen.route}/$clickData/${vm.getActiveOptionIdList().joinToString(",")}")
            } else {
                vm.currentCalType.value = it.type
                vm.changeCalendarView()
            }
        } else {
            vm.currentCalType.value = it.type
            vm.changeCalendarView()
        }
    }, modifier = Modifier
        .wrapContentWidth()
        .padding(horizontal = 5.dp)
        .height(35.dp),
        colors = buttonColors) {
        Text(text = it.title, style = TextStyle(color = Color.White, fontSize = 14.sp))
    }
}

@Composable
fun WeekDayCell1(item: String, onAction: (String) -> Unit) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(text = item, fontSize = 14.sp, textAlign = TextAlign.Center, fontWeight = FontWeight.Bold)
    }
}

/**
 * Draws one day of the grid, with its day number, a background that marks weekends and the current
 * day, and a dot when the day has events. onAction is not called here.
 */
@Composable
fun CalendarCell1(item: CalendarModel, list: List<CalendarEventsLocalDB>? = null, vm: GridCalendarVM, navController: NavHostController, onAction: (Pair<Boolean, List<CalendarEventsLocalDB>>) -> Unit) {
    val clickData = item.completeDate?.let { DateUtilities.formatDate(it, "yyyy-MM-dd") }
    Log.e("calList_data", "CalendarCell: $list")
    val eventsForDate = list?.filter { it.date == clickData }
    val weekDayName = item.completeDate?.let { DateUtilities.formatDate(it, "E") } ?: ""
    // The day's short name is compared with getShortDayName(1) and (7). On those days isCurrentDay
    // 0 gives yellow and any other value light grey. For example, isCurrentDay 1 there gives light
    // grey, not light_green.
    val cellColor = if (weekDayName == DateUtilities.getShortDayName(1) || weekDayName == DateUtilities.getShortDayName(7)) {
        when (item.isCurrentDay) {
            0 -> Color.Yellow
            else -> Color.LightGray
        }
    } else {
        when (item.isCurrentDay) {
            -1 -> colorResource(R.color.green)
            0 -> Color.Yellow
            1 -> colorResource(R.color.light_green)
            else -> Color.Transparent
        }
    }
    Column(
        modifier = Modifier
            .background(cellColor)
            .fillMaxSize()
            .padding(10.dp)
            .clickable {
                // isListEventPresent is true once any composed cell has found events. Even then, a
                // day without events still clears local data and opens the add-event screen.
                if (vm.isListEventPresent) {
                    if (!eventsForDate.isNullOrEmpty()) {
                        navController.navigate("${Screens.EventListScreen.route}/$clickData/${vm.getActiveOptionIdList().joinToString(",")}")
                    } else {
                        vm.clearLocal()
                        navController.navigate(Screens.AddCalendarEventScreen.route)
                    }
                } else {
                    vm.clearLocal()
                    navController.navigate(Screens.AddCalendarEventScreen.route)
                }
            },
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //Calendar Date
        Text(
            text = item.completeDate?.let { DateUtilities.formatDate(it, "dd") } ?: "",
            color = Color.Black,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.size(8.dp))
        //Show color dot according to data in respective options
        val distinctEventsList = eventsForDate?.distinctBy { it.calendar_options_color }
        if (!distinctEventsList.isNullOrEmpty()) {
            // The flag is set during composition of any cell with events. Nothing in this file
            // sets it back to false.
            vm.isListEventPresent = true
            Dot1("#008000")
        } else
            Dot1("#00000000")

    }

}

/**
 * Small rounded square filled with the given colour. parseColor accepts #RRGGBB or #AARRGGBB and
 * throws on any other form, which would fail composition.
 */
@Composable
fun Dot1(colorHex: String, size: Dp = 8.dp) {
    Box(
        modifier = Modifier
            .size(size)
            .clip(androidx.compose.material3.MaterialTheme.shapes.medium)
            .background(Color(android.graphics.Color.parseColor(colorHex))) // Specify the dot color
    )
}

/**
 * Preview that renders AppointmentView with a fresh nav controller and no progress callback.
 */
@Preview
@Composable
fun CalendarHomeView2() {
    AppointmentView(rememberNavController(), progress = null)
}
