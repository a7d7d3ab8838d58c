/*
 * Builds the calendar home screen in Compose: a header with calendar type buttons, Prev and Next
 * month links, a weekday header grid, a day grid, a button that adds an event and a filter bottom
 * sheet. CalendarHomeView reads its state from CalendarHomeVM: month and year names, current
 * calendar type, week days, default division and the location permission flag. It hands the grid
 * cells to CalendarGridContent and WeekDayGridContent. A tap on a day cell, or on the Today type
 * button, opens either the event list for that date, filtered by the active option ids, or the
 * add-event screen. Which one depends on vm.isListEventPresent, a flag that CalendarCell sets
 * while it composes any day that has events, and on whether the tapped date has events.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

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
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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

@Composable
fun CalendarHomeView(
    navController: NavHostController,
    vm: CalendarHomeVM = hiltViewModel(),
    progress: ((Boolean) -> Unit)?,
) {


    // This runs on every composition of the screen, so the view model always holds the controller
    // passed in most recently.
    vm.setNavController(navController)
    // Reading the stored events as state recomposes the day grid whenever they are read again.
    remember(vm) { vm.calendarDataList.asFlow() }.collectAsState(null).value
    // The navigation bar action toggles this flag, and both dismiss and apply clear it. It lives
    // in remember, so it survives recomposition but resets when the screen leaves composition.
    var showFilterSheet by remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The job is launched in the remembered scope rather than the effect's own scope. It is
    // therefore cancelled when CalendarHomeView leaves composition, not when the effect restarts
    // for a new context.
    LaunchedEffect(context) { scope.launch { observeProgress(vm, progress) } }

    LaunchedEffect(context) {
        // Collection lasts as long as the effect for this context. Each event gets a new
        // SavedEventCollector built from the same navController and vm.
        vm.getArgsEvents.collect { event ->
            SavedEventCollector(navController, vm).emit(event)
        }
    }
    // Back from saving or deleting an event (event_saved! on this entry): reload the events.
    LaunchedEffect(context) {
        // Only a stored value of true triggers a reload; null or false does nothing. The check
        // runs once per context key, and the entry is not removed here, so it stays true on this
        // back-stack entry.
        if (navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("event_saved!") == true) {
            SavedEventCollector(navController, vm).emit(true)
        }
    }
    Scaffold(
        topBar = {
            MainTopBar(vm)
        }
    ) {

        // collectAsState without an initial value requires a StateFlow, whose current value is
        // shown on the first frame.
        val showLocationPermissionsAlert =
            vm.showLocationPermissionsAlert.collectAsState().value

        // Location permission is only requested on API 23 and above. Because this runs during
        // composition, saveLocationsPermissionStatus is called on every recomposition while the
        // flag stays true.
        if (showLocationPermissionsAlert && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vm.saveLocationsPermissionStatus()
            RequestMultiplePermissions(
                permissions = arrayListOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ),
                context = context,
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The filter icon action flips the flag, so a second tap while the sheet is open hides
            // it.
            NavigationBar(vm, navController,
                R.drawable.ic_filter,
                onAction = {
                    showFilterSheet = !showFilterSheet
                })
            Spacer(Modifier.height(20.dp))
            // FlowRow moves the type buttons onto further lines when they do not fit the width,
            // with 8dp between lines and no extra gap between buttons.
            FlowRow(
                modifier = Modifier,
                mainAxisSpacing = 0.dp,
                crossAxisSpacing = 8.dp
            ) {
                CalendarTypeButtons(vm, navController)
            }
            Spacer(Modifier.height(20.dp))

            // month name
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (vm.nextPrevVisibility.value) {
                    Text(
                        "<< Prev",
                        Modifier.clickable {
                            // Prev and Next show only in the month view, so they step by a month.
                            // changeCalendarView must follow so the grid shows the new period.
                            vm.previousMonth()
                            vm.changeCalendarView()

                        },
                        colorResource(R.color.purple_500),
                        fontSize = 14.sp
                    )
                    Spacer(Modifier.width(10.dp))
                }

                // The weight lets the month and year text fill the space left by Prev and Next, so
                // it stays centred whether or not those links show.
                Text(
                    "${vm.currentMonthNameValue.value}, ${vm.currentYearNameValue.value}",
                    Modifier.weight(1f),
                    textAlign = TextAlign.Center
                )
                if (vm.nextPrevVisibility.value) {
                    Spacer(Modifier.width(10.dp))
                    Text(
                        "Next >>", Modifier.clickable {
                            // Mirrors Prev: the month moves first, then the grid is rebuilt for
                            // the new period.
                            vm.nextMonth()
                            vm.changeCalendarView()
                        },
                        colorResource(R.color.purple_500),
                        fontSize = 14.sp
                    )
                }
            }


            Spacer(Modifier.height(20.dp))


            // weeks

            LazyVerticalGrid(
                columns = GridCells.Fixed(
                    (vm.weekDaysList.collectAsState().value.size)
                ),
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = 12.dp, end = 12.dp)
            ) {
                // The grid has one column per entry in weekDaysList, so seven names give seven
                // columns. WeekDayGridContent(vm) returns a function that receives this
                // LazyGridScope and adds the header items to it.
                WeekDayGridContent(vm)(this)
            }
            Spacer(Modifier.height(15.dp))

            LazyVerticalGrid(
                columns = when (vm.currentCalType.value) {
                    CalTypeModel.CAL_TYPE_TODAY -> {
                        GridCells.Fixed(
                            1
                        )
                    }

                    CalTypeModel.CAL_TYPE_3_DAY -> {
                        GridCells.Fixed(
                            3
                        )
                    }

                    else -> {
                        GridCells.Fixed(
                            7
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp),
                // A new content object each recomposition, so the cells read the events loaded since.
                content = CalendarGridContent(vm, navController)
            )

            Spacer(Modifier.height(60.dp))

            // A division equal to a default-constructed DivisionId() counts as no division, and
            // the theme's secondary colour is used instead of settings_color.
            val currentDivision = vm.defDivision.collectAsState().value

            val companyColor = if (currentDivision != DivisionId()) {
                setCompanyColor(currentDivision.settings_color)
            } else {
                MaterialTheme.colors.secondary
            }

            val buttonColors = ButtonDefaults.buttonColors(
                backgroundColor = companyColor,
                contentColor = Color.White
            )
            Button(
                onClick = {
                    AddCalendarEventClick(vm, navController)()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .padding(horizontal = 16.dp),
                colors = buttonColors
            ) {
                Row(
                    Modifier.background(Color.Transparent),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Box(
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(text = "Calendar Button", fontSize = 12.sp)

                    }
                }
            }

        }

        // The sheet is only composed while the flag is true, so every opening starts with a fresh
        // sheet state and a fresh option snapshot.
        if (showFilterSheet) {
            FilterBottomSheet(vm = vm, onDismiss = {
                showFilterSheet = false
            },
                onApplyBtnClick = {
                    showFilterSheet = false
                }
            )
        }
    }

}

/**
 * vm may be null, and then the option list passed to FilterBottomSheetListContent is null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet(
    vm: CalendarHomeVM? = null,
    onDismiss: () -> Unit,
    onApplyBtnClick: () -> Unit,
) {
    val modalBottomSheetState = rememberModalBottomSheetState()


    ModalBottomSheet(
        sheetState = modalBottomSheetState,
        containerColor = if (isSystemInDarkTheme()) Color.Black else Color.White,
        onDismissRequest = { onDismiss() },
        dragHandle = {
            BottomSheetDefaults.DragHandle()
        }
    ) {
        val bottomSheetVisibility = remember { mutableStateOf(false) }
        // remember has no keys, so the options are read once per opening. A change to
        // recomposeState rebuilds the list from this same snapshot and does not re-read the view
        // model.
        val optionsList = remember {
            vm?._calOptionsList?.value
        }
        // The list content can bump this counter; the key below then discards and rebuilds the
        // LazyColumn, including its item state.
        val recomposeState = remember { mutableStateOf(0) }

        // changing recomposeState rebuilds the option list
        key(recomposeState.value) {
            LazyColumn {
                // FilterBottomSheetListContent returns a function that is applied to this
                // LazyListScope to add the option rows.
                FilterBottomSheetListContent(vm, optionsList, onApplyBtnClick, bottomSheetVisibility, recomposeState)(this)
            }
        }
    }
}

@Composable
fun CalendarOptionItem(item: CalendarOptions) {
    // The initial value is taken from item.selected once. Both the row toggle and the checkbox
    // write item.selected and this state together, so the model and the UI stay in step.
    val checkedState =
        remember { mutableStateOf(item.selected) } // Retrieve initial checked state

    Row(
        modifier = Modifier
            .fillMaxSize()
            .toggleable(
                value = checkedState.value,
                onValueChange = {
                    item.selected = it
                    checkedState.value = it
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checkedState.value,
            onCheckedChange = {
                item.selected = it
                checkedState.value = it
            },
            modifier = Modifier.padding(0.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = fromHex(color = (item.color ?: "#ffffff").replace("#", "")),
                uncheckedColor = Color.Gray
            )
        )
        // A 15dp circle in the option's colour is drawn next to the checkbox, built with the same
        // '#' stripping and white fallback.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .size(15.dp)
                .background(
                    fromHex(
                        color = (item.color ?: "#ffffff").replace(
                            "#",
                            ""
                        )
                    ), shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "", color = Color.Yellow, textAlign = TextAlign.Center)
        }
        // A null name shows as empty text. The text colour follows the system dark theme, white on
        // dark and black on light.
        Text(
            text = item.name ?: "",
            modifier = Modifier.padding(16.dp),
            color = if (isSystemInDarkTheme()) Color.White else Color.Black
        )
    }
}

@Composable
fun CalendarTypeButton(
    item: CalendarModel,
    it: CalTypeModel,
    vm: CalendarHomeVM,
    navController: NavHostController,
    list: List<CalendarEventsLocalDB?>? = null,
) {
    val currentDivision = vm.defDivision.collectAsState().value

    val companyColor = if (currentDivision != DivisionId()) {
        setCompanyColor(currentDivision.settings_color)
    } else {
        MaterialTheme.colors.secondary
    }

    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = companyColor,
        contentColor = Color.White
    )
    // The parameter named it is the CalTypeModel. Inside the let and filter lambdas below, it
    // means the date and the list entry instead.
    val modifier =
        Modifier
            .wrapContentWidth()
            .padding(horizontal = 5.dp)
            .height(35.dp)
    Button(
        onClick = {
            val format = item.completeDate?.let {
                // The date is formatted as yyyy-MM-dd to match the date strings stored on
                // CalendarEventsLocalDB entries. A null completeDate gives a null format, and that
                // matches entries whose date is null.
                DateUtilities.formatDate(
                    it,
                    "yyyy-MM-dd"
                )
            }
            val isEventPresent =
                list?.filter { it?.date == format }
            if (vm.isListEventPresent && (it.type == CalTypeModel.CAL_TYPE_TODAY && !isEventPresent.isNullOrEmpty())) {
                Log.e("selected_date__112", "CalendarTypeButton: $format>>${list?.toList()}")
                navController.navigate(
                    Screens.EventListScreen.route + "/${format}/${
                        vm.getActiveOptionIdList().joinToString(
                            ","
                        )
                    }"
                )
            } else {
                vm.currentCalType.value = it.type
                vm.changeCalendarView()
            }
        },
        modifier = modifier,
        colors = buttonColors
    ) {
        Text(text = it.title, style = TextStyle(color = Color.White, fontSize = 14.sp))
    }

}

@Composable
fun WeekDayCell(
    item: String,
    onAction: (String) -> Unit,
) {
    // Shows the weekday name centred and bold; onAction is not called in this cell.
    Box(
        modifier =
        Modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = item,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun CalendarCell(
    item: CalendarModel,
    list: List<CalendarEventsLocalDB?>? = null,
    vm: CalendarHomeVM,
    navController: NavHostController,
    onAction: (Pair<Boolean, List<CalendarEventsLocalDB?>?>) -> Unit,
) {
    // The cell date uses the same yyyy-MM-dd format as the event records, so the filter below
    // keeps only this day's events.
    val date =
        item.completeDate?.let { DateUtilities.formatDate(it, "yyyy-MM-dd") }
    Log.e("calList_data", "CalendarCell: " + list)
    val eventList = list?.filter { it?.date == date }
    // Pattern "E" gives the short weekday name, and it is compared with getShortDayName(1) and (7)
    // below. A null completeDate gives an empty string, which then takes the non-matching branch.
    val day = item.completeDate?.let { DateUtilities.formatDate(it, "E") }.orEmpty()
    // Days whose short name equals getShortDayName(1) or (7) only ever get yellow or light gray.
    // Other days map isCurrentDay -1, 0 and 1 to green, yellow and light green, and any other
    // value to transparent.
    val isCurrentDate =
        if (day == DateUtilities.getShortDayName(1) ||
            day == DateUtilities.getShortDayName(7)
        ) {
            (if (item.isCurrentDay == 0) Color.Yellow else Color.LightGray)
        } else {
            (if (item.isCurrentDay == -1) colorResource(R.color.green)
            else if (item.isCurrentDay == 0) Color.Yellow else if (item.isCurrentDay == 1) colorResource(
                R.color.light_green
            )
            else Color.Transparent)
        }

    val cellModifier = Modifier
        .background(isCurrentDate)
        .fillMaxSize()
        .padding(10.dp)
        .clickable {
            // When the flag is set and this date has events, the event list opens with the same
            // route shape as the Today button. Otherwise clearLocal runs before the add-event
            // screen is opened.
            if (vm.isListEventPresent && !eventList.isNullOrEmpty())
                navController.navigate(
                    Screens.EventListScreen.route + "/${date}/${
                        vm.getActiveOptionIdList().joinToString(
                            ","
                        )
                    }"
                )
            else {
                vm.clearLocal()
                navController.navigate(
                    Screens.AddCalendarEventScreen.route
                )
            }
        }
    Column(
        modifier = cellModifier,
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // "dd" pads the day to two digits, so the fifth shows as "05".
        Text(
            text = item.completeDate?.let { DateUtilities.formatDate(it, "dd") }
                .orEmpty(),
            color = Color.Black, fontSize = 12.sp
        )
        Spacer(modifier = Modifier.size(8.dp))

        // Events are deduplicated by option colour, but any remaining event shows the same green
        // dot. This code only ever sets isListEventPresent to true, during composition, and the
        // click handlers above read it later.
        val colorIds = eventList?.distinctBy { it?.calendar_options_color }
        if (!colorIds.isNullOrEmpty()) {
            vm.isListEventPresent = true
            Dot(colorHex = "#008000")
        } else {
            // A fully transparent dot keeps the cells without events the same height as the cells
            // with a dot.
            Dot(colorHex = "#00000000")
        }
    }

}

@Composable
fun Dot(colorHex: String, size: Dp = 8.dp) {
    Box(
        modifier = Modifier
            .size(size)
            .clip(androidx.compose.material3.MaterialTheme.shapes.medium)
            .background(
                Color(
                    android.graphics.Color.parseColor(
                        colorHex
                    )
                )
            )
    )
}

/**
 * Preview function
 */
@Composable
@Preview
fun CalendarHomeView() {
    // The preview uses a new nav controller and no progress callback. vm falls back to
    // hiltViewModel(), because the default parameter applies.
    CalendarHomeView(navController = rememberNavController(), progress = null)
}
