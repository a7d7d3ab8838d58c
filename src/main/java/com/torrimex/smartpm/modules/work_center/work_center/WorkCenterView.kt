/*
 * Shows the work center screen: a top bar, a navigation bar, a search field and a scrollable list
 * of work task cards, where tapping a card opens that task's details. When the screen first
 * composes, it checks the current back stack entry's saved state for an "Edit" request and
 * redirects to the add-task screen. The list comes from the view model's workCenterList flow,
 * collected as state. Typing in the search field stores the text in the view model and asks it to
 * filter that list. Each card shows the task's id, name, due date and assignee, plus a level chip
 * whose label and color come from setLevel and setColor.
 */
package com.torrimex.smartpm.modules.work_center.work_center

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.sub_models.WorkTaskItem
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.torrimex.smartpm.uiComponents.SearchBar
import com.zalrorel.mvvmdemo.utils.Utilities

@Composable
fun WorkCenterView(navController: NavHostController, vm: WorkCenterVM = hiltViewModel()) {
    val context = LocalContext.current

    // When returning with an "Edit" request, reopen the add-task screen for the selected task
    LaunchedEffect(context) {
        // Keyed on the context, so this runs once when the screen enters composition. It acts only
        // when both "goTo" and "selectedTaskId" are present and non-empty.
        navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            if (savedStateHandle.contains("goTo")
                && !savedStateHandle.get<String>("goTo").isNullOrEmpty()
                && savedStateHandle.contains("selectedTaskId")
                && !savedStateHandle.get<String>("selectedTaskId").isNullOrEmpty()
            ) {
                val goTo = savedStateHandle.get<String>("goTo")
                val selectedTaskId = savedStateHandle.get<String>("selectedTaskId")
                val editApiResponce = savedStateHandle.get<String>("editApiResponce")
                // Any other non-empty "goTo" value leaves the screen as it is.
                if (goTo == "Edit") {
                    Log.e("WorkCenterView", "WorkCenterView: $goTo>>$selectedTaskId")
                    // After popping, the handle captured above is still written to and read back.
                    // The route is built from its "goTo", "selectedTaskId" and "editApiResponce"
                    // values, separated by "/".
                    navController.popBackStack()
                    savedStateHandle["data"] = goTo
                    savedStateHandle["selectedTaskId"] = selectedTaskId
                    // Kotlin string concatenation turns a missing "editApiResponce" into the text
                    // "null". For example, "Edit", "42" and no response give the route of
                    // WcAddTaskScreen followed by "/Edit/42/null".
                    navController.navigate(
                        Screens.WcAddTaskScreen.route + "/" +
                                savedStateHandle.get<Any>("goTo") + "/" +
                                savedStateHandle.get<Any>("selectedTaskId") + "/" +
                                savedStateHandle.get<Any>("editApiResponce")
                    )
                    Log.e("WorkCenterView", "WorkCenterView: $goTo>>$selectedTaskId>>$editApiResponce")
                }
            }
        }
    }

    // This runs on every recomposition, before the top bar and navigation bar that receive the
    // view model are composed.
    vm.setNavController(navController)
    Scaffold(topBar = {
        MainTopBar(vm)
    }) {
        Column(modifier = Modifier.fillMaxSize()) {

            // The trailing lambda is empty, so this screen adds no handling of its own for that
            // callback.
            NavigationBar(vm, navController, null) { }

            SearchBar(
                vm.searchText,
                "Search Work Task here...",
                true
            ) {
                // The new text is stored in the view model before the filter is requested, and the
                // filter's completion callback does nothing here.
                vm.searchText.value = it
                vm.filterWorkCenterList { }
            }

            val mLoader = mutableStateOf(true)
            // Collected, so the list recomposes when the database or the search replaces it.
            val workCenterList = vm.workCenterList.collectAsState().value

            // Both branches render vm.workCenterList, which the search has filtered. A null or
            // empty list shows the progress indicator instead of an empty state.
            when {
                // Any non-empty query, for example "ab", takes this branch. Clearing the field
                // falls through to the full-list branch.
                vm.searchText.value.isNotEmpty() -> {
                    // Search results
                    if (workCenterList != null && workCenterList.isNotEmpty()) {

                        LazyColumn(
                            modifier = Modifier.padding(
                                horizontal = 0.dp,
                                vertical = 10.dp
                            )
                        ) {
                            items(workCenterList) { item ->
                                // A tap opens the task's details.
                                WorkCenterTaskItem(item) {
                                    // The route is the details screen route plus the task id. An
                                    // id of "42" yields that route followed by "/42". The "click"
                                    // string passed by the card is ignored.
                                    navController.navigate(Screens.WcTaskDetailsScreen.route + "/" + item.id)
                                }
                            }
                        }
                    } else {
                        Utilities.CircularProgressBarWithDelay()
                    }
                }

                else -> {
                    // Full list
                    if (workCenterList != null && workCenterList.isNotEmpty()) {

                        LazyColumn(
                            modifier = Modifier.padding(
                                horizontal = 0.dp,
                                vertical = 10.dp
                            )
                        ) {
                            items(workCenterList) { item ->
                                // A tap opens the task's details.
                                WorkCenterTaskItem(item) {
                                    navController.navigate(Screens.WcTaskDetailsScreen.route + "/" + item.id)
                                }
                            }
                        }
                    } else {
                        Utilities.CircularProgressBarWithDelay()
                    }
                }
            }
        }
    }
}

/**
 * Draws one task card and reports a tap by calling onAction with "click".
 */
@Composable
fun WorkCenterTaskItem(item: WorkTaskItem, onAction: (String) -> Unit) {

    // The padding comes before the clip, border and clickable, so the outer 16 dp and 6 dp margins
    // stay outside both the outline and the tap area. Clipping first keeps the tap ripple inside
    // the rounded corners.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp)
        .clip(RoundedCornerShape(8.dp))
        .border(1.dp, SolidColor(colorResource(id = R.color._D8DADA)), RoundedCornerShape(8.dp))
        .clickable { onAction("click") }) {

        Column(modifier = Modifier
            .fillMaxSize()
            .padding(15.dp),
            verticalArrangement = Arrangement.SpaceBetween) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ){
                // A weight of 1f gives the id text all the width the chip and spacer leave, which
                // pushes the level chip to the right edge.
                Text(
                    "Id : ${item.id}", modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )
                )

                Spacer(modifier = Modifier.width(10.dp))

                // The label and the chip background are both derived from the same level text. For
                // example, "2" gives "Medium" on green, and "abc" gives "High" on red.
                Text(
                    setLevel(item.level),
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(
                            setColor(item.level)
                        )
                        .padding(
                            vertical = 3.dp,
                            horizontal = 12.dp
                        ), style = TextStyle(
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                "Task Name : ${item.name}", style = TextStyle(
                    color =  if (isSystemInDarkTheme()) Color.White else Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The end_date is passed through Utilities.usDateFormat before display, so what
            // appears depends on that helper.
            Text(
                "Due Date : ${Utilities.usDateFormat(item.end_date)}",
                modifier = Modifier,
                style = TextStyle(
                    color =  if (isSystemInDarkTheme()) Color.White else Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            Spacer(modifier = Modifier.height(4.dp))

            Text(
                "AsignTo : ${item.assigned_user_fullname}",
                style = TextStyle(
                    color =if (isSystemInDarkTheme()) Color.White else Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start
                )
            )
        }
    }
}

/**
 * Level 1 gives yellow and 2 gives green. Level 3, null or any other value gives red.
 */
fun setColor(mlevel: String?): Color {
    // toIntOrNull accepts only a plain integer string. "01" parses to 1 and gives yellow, while "
    // 1" or "1.0" parse to null and give red.
    return when (mlevel?.toIntOrNull()) {
        1 -> Color.Yellow
        2 -> Color.Green
        3 -> Color.Red
        else -> Color.Red
    }
}

/**
 * Level 1 gives "Low" and 2 gives "Medium". Everything else, including null, empty text and 3,
 * gives "High".
 */
fun setLevel(mlevel: String?): String {
    // This uses the same parsing as setColor, so a label and its color always agree. For example,
    // "2" gives "Medium" with green, and "7" gives "High" with red.
    return when (mlevel?.toIntOrNull()) {
        1 -> "Low"
        2 -> "Medium"
        else -> "High"
    }
}


/**
 * The preview passes only a fresh nav controller, so the view model comes from the default
 * hiltViewModel() argument.
 */
@Composable
@Preview
fun WorkCenterScreenPreview() {
    WorkCenterView(navController = rememberNavController())

}
