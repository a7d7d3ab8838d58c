/*
 * Renders the detail screen for one work-center task from the fields of `vm.data`, and lets the
 * user complete or edit that task. `WcTaskDetailsView` binds the view model to the navigation
 * controller and starts a single progress listener. It then lays out the top bar, a scrolling
 * stack of section composables split by dividers, and a "Complete Task" bottom bar. Most sections
 * pass the task's string fields through `handleData`, and the importance level also goes through
 * `setLevel`, so missing values show as "-". Completing the task calls the view model, then pops
 * back and reloads the work list. `selectionDone` is the edit hand-off: it writes the task id and
 * the edit payload into the previous screen's saved state, then pops back.
 */
package com.torrimex.smartpm.modules.work_center.wc_task_details

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.response_models.EditWorkTaskApiResponce
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.google.accompanist.flowlayout.FlowRow
import com.google.gson.Gson
import com.zalrorel.mvvmdemo.utils.Utilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lint suppression covers `mainScope`, a scope built directly during composition. `mainScope`
 * is used only inside the completion callback, and that callback runs after `popBackStack`. A
 * scope not tied to this composition therefore lets `callGetWorkApi` keep running after the screen
 * has left the back stack.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun WcTaskDetailsView(
    navController: NavHostController,
    vm: WcTaskDetailsVM = hiltViewModel(),
    progress: (showProgress: Boolean) -> Unit
) {
    // This scope is not remembered, so each recomposition creates a new one. Nothing cancels it
    // when the screen is disposed.
    val mainScope = CoroutineScope(Dispatchers.Main)

    // This call runs on every recomposition, not once. The view model therefore always holds the
    // controller passed in most recently.
    vm.setNavController(navController)

    // This scope is cancelled when the composable leaves composition, which also stops the
    // listener launched below.
    val coroutineScope = rememberCoroutineScope()

    // Because the key is a constant string, the block runs once when the screen enters composition
    // and is not restarted by recomposition. The `progress` lambda captured on that first run is
    // the one the listener keeps. A later, different lambda is not picked up until the screen
    // leaves and re-enters.
    LaunchedEffect("listenProgress") {
        // The listener job belongs to the remembered scope rather than to the effect itself. Both
        // end when the composable leaves composition.
        coroutineScope.launch {
            vm.listenWorkContinuation(progress)
        }
    }

    // The scaffold puts `MainTopBar` in the top slot, the completion button in the bottom slot,
    // and the navigation bar plus the scrolling details in between.
    Scaffold(
        content = {
            Column(modifier = Modifier.fillMaxSize()) {
                // The edit button loads the task and hands it to the task list, which opens the
                // edit form.
                NavigationBar(vm, navController, Icons.Default.Edit, onAction = WcTaskDetailsViewEditAction(vm, navController))
                Spacer(modifier = Modifier.height(5.dp))
                // Sections appear in a fixed order: name, task, dates, location, description,
                // note. Each `CustomDivider` adds 20dp of space above and below its line, so
                // consecutive sections sit about 40dp apart.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())) {
                    NameDetails(vm)
                    CustomDivider()
                    TaskDetails(vm)
                    CustomDivider()
                    DateDetails(vm)
                    CustomDivider()
                    LocationView(vm)
                    CustomDivider()
                    DescriptionView(vm)
                    CustomDivider()
                    NoteView(vm)
                    CustomSubDivider()
                    // The extra 20dp after the last divider keeps the final content clear of the
                    // bottom bar when the column is scrolled to its end.
                    Spacer(modifier = Modifier.height(20.dp))
                }

            }
        },
        topBar = {
            MainTopBar(vm)
        },
        bottomBar = {
            // Completes the task, then goes back and reloads the work list.
            btn(onclick = {
                vm.completeWorkTaskApi {
                    // The screen is popped first, then the reload is launched. `launch` returns at
                    // once, so the reload runs on the main dispatcher after the back navigation
                    // has been issued.
                    navController.popBackStack()
                    mainScope.launch {
                        vm.callGetWorkApi()
                    }
                }
            })
        })
}

/**
 * Full-width button with 8dp side padding that forwards its click to `onclick`. Here it is used
 * only as the scaffold's bottom bar.
 */
@Composable
fun btn(onclick: () -> Unit) {
    Button(
        onClick = { onclick.invoke() },
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth()
            .background(Color.Transparent),
        content = { Text("Complete Task") }
    )
}

/**
 * Unlike `CustomDivider`, this line is inset 16dp from both screen edges. It has the same 20dp
 * gaps above and below.
 */
@Composable
fun CustomSubDivider() {
    Spacer(modifier = Modifier.height(20.dp))
    // The divider takes weight 1f inside the row, so it fills whatever width is left between the
    // two 16dp spacers.
    Row(modifier = Modifier) {
        Spacer(modifier = Modifier.width(16.dp))
        Divider(
            modifier = Modifier
                .background(colorResource(R.color._D7D8DF))
                .weight(1f)
        )
        Spacer(modifier = Modifier.width(16.dp))
    }
    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * Full-width divider with 20dp of space above and below, used between the detail sections.
 */
@Composable
fun CustomDivider() {
    Spacer(modifier = Modifier.height(20.dp))
    Divider(modifier = Modifier.background(colorResource(R.color._D7D8DF)))
    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * Each row splits its width by weights 3.6, 1 and 5.4, which sum to 10, giving 36%, 10% and 54%.
 * For example, a 360dp-wide screen minus 32dp of side padding leaves 328dp. That gives the label
 * 118.08dp, the colon 32.8dp and the value 177.12dp, and the value text is further inset 10dp
 * inside its share.
 */
@Composable
fun NameDetails(vm: WcTaskDetailsVM) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 16.dp, top = 7.dp, end = 16.dp)
    ) {
        Text(
            text = "Task Name",
            modifier = Modifier.weight(3.6f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = ":",
            modifier = Modifier.weight(1f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        // `handleData` turns a null, empty or single-space name into "-".
        Text(
            text = handleData(vm.data.value?.name),
            modifier = Modifier
                .weight(5.4f)
                .padding(start = 10.dp),
            style = TextStyle(
                fontSize = 17.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Medium
            )
        )
    }
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 16.dp, top = 11.dp, end = 16.dp)
    ) {
        Text(
            text = "Short Name",
            modifier = Modifier.weight(3.6f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = ":",
            modifier = Modifier.weight(1f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = handleData(vm.data.value?.short_name),
            modifier = Modifier
                .weight(5.4f)
                .padding(start = 10.dp),
            style = TextStyle(
                fontSize = 17.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Medium
            )
        )
    }
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 16.dp, top = 11.dp, end = 16.dp)
    ) {
        Text(
            text = "Resource Name",
            modifier = Modifier.weight(3.6f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = ":",
            modifier = Modifier.weight(1f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        // Only the exact string "1" selects the first label. A missing value becomes "-" through
        // `handleData`, so a task with no resource type shows "User".
        val resource = if (handleData(vm.data.value?.resource_type) == "1") "Vender" else "User"
        Text(
            text = resource,
            modifier = Modifier
                .weight(5.4f)
                .padding(start = 10.dp),
            style = TextStyle(
                fontSize = 17.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * The first row has no top padding because the divider above already supplies 20dp. Later rows add
 * 7dp or 11dp.
 */
@Composable
fun TaskDetails(vm: WcTaskDetailsVM) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
    ) {
        Text(
            text = "Assigned To",
            modifier = Modifier.weight(3.6f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = ":",
            modifier = Modifier.weight(1f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = handleData(vm.data.value?.assigned_to),
            modifier = Modifier
                .weight(5.4f)
                .padding(start = 10.dp),
            style = TextStyle(
                fontSize = 17.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Medium
            )
        )
    }
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 16.dp, top = 11.dp, end = 16.dp)
    ) {
        Text(
            text = "Group Name",
            modifier = Modifier.weight(3.6f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = ":",
            modifier = Modifier.weight(1f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = handleData(vm.data.value?.group_id),
            modifier = Modifier
                .weight(5.4f)
                .padding(start = 10.dp),
            style = TextStyle(
                fontSize = 17.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Medium
            )
        )
    }
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 16.dp, top = 11.dp, end = 16.dp)
    ) {
        Text(
            text = "Assigned By",
            modifier = Modifier.weight(3.6f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = ":",
            modifier = Modifier.weight(1f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = handleData(vm.data.value?.created_user_fullname),
            modifier = Modifier
                .weight(5.4f)
                .padding(start = 10.dp),
            style = TextStyle(
                fontSize = 17.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Medium
            )
        )
    }
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 16.dp, top = 7.dp, end = 16.dp)
    ) {
        Text(
            text = "Importance Level",
            modifier = Modifier.weight(3.6f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = ":",
            modifier = Modifier.weight(1f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        // The "-" check keeps the `handleData` placeholder away from `setLevel`, whose else branch
        // would otherwise turn it into "High". Traces: null stays "-", "2" becomes "Medium", and
        // "7" becomes "High".
        val level = handleData(vm.data.value?.level).let { if (it == "-") it else setLevel(it) }
        Text(
            text = level,
            modifier = Modifier
                .weight(5.4f)
                .padding(start = 10.dp),
            style = TextStyle(
                fontSize = 17.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Medium
            )
        )
    }
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 16.dp, top = 11.dp, end = 16.dp)
    ) {
        Text(
            text = "Amount",
            modifier = Modifier.weight(3.6f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = ":",
            modifier = Modifier.weight(1f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        // The amount is shown as the raw string from the task, with no number or currency
        // formatting. Only the "-" fallback applies.
        Text(
            text = handleData(vm.data.value?.amount),
            modifier = Modifier
                .weight(5.4f)
                .padding(start = 10.dp),
            style = TextStyle(
                fontSize = 17.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * Dates skip `handleData` and go straight to `Utilities.usDateFormat`. Whatever a missing or empty
 * date looks like on screen is decided by that helper.
 */
@Composable
fun DateDetails(vm: WcTaskDetailsVM) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
    ) {
        Text(
            text = "Start Date",
            modifier = Modifier.weight(3.6f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = ":",
            modifier = Modifier.weight(1f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Log.e("dateformat__111", "DateDetails: ${Utilities.usDateFormat(vm.data.value?.end_date)}")
        Text(
            text = Utilities.usDateFormat(vm.data.value?.start_date),
            modifier = Modifier
                .weight(5.4f)
                .padding(start = 10.dp),
            style = TextStyle(
                fontSize = 17.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Medium
            )
        )
    }
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(start = 16.dp, top = 11.dp, end = 16.dp)
    ) {
        Text(
            text = "End Date",
            modifier = Modifier.weight(3.6f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = ":",
            modifier = Modifier.weight(1f),
            style = TextStyle(
                fontSize = 17.sp,
                color = colorResource(R.color._6D778D),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = Utilities.usDateFormat(vm.data.value?.end_date),
            modifier = Modifier
                .weight(5.4f)
                .padding(start = 10.dp),
            style = TextStyle(
                fontSize = 17.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * The label and value are stacked vertically rather than in a weighted row, so long location text
 * wraps across the full width. A line height of 18sp with 17sp text keeps wrapped lines close
 * together.
 */
@Composable
fun LocationView(vm: WcTaskDetailsVM) {
    Text(
        text = "Location",
        modifier = Modifier.padding(horizontal = 16.dp),
        style = TextStyle(
            fontSize = 17.sp,
            color = colorResource(R.color._6D778D),
            fontWeight = FontWeight.Bold
        )
    )
    Spacer(modifier = Modifier.height(14.dp))
    Text(
        text = handleData(vm.data.value?.location),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = TextStyle(
            fontSize = 17.sp,
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp
        )
    )
}

/**
 * Same stacked layout as `LocationView`: a bold grey heading, a 14dp gap, then the value with the
 * "-" fallback.
 */
@Composable
fun DescriptionView(vm: WcTaskDetailsVM) {
    Text(
        text = "Description",
        modifier = Modifier.padding(horizontal = 16.dp),
        style = TextStyle(
            fontSize = 17.sp,
            color = colorResource(R.color._6D778D),
            fontWeight = FontWeight.Bold
        )
    )
    Spacer(modifier = Modifier.height(14.dp))
    Text(
        text = handleData(vm.data.value?.description),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = TextStyle(
            fontSize = 17.sp,
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp
        )
    )
}

/**
 * Same stacked heading-and-value layout as `DescriptionView`.
 */
@Composable
fun NoteView(vm: WcTaskDetailsVM) {
    Text(
        text = "Note",
        modifier = Modifier.padding(horizontal = 16.dp),
        style = TextStyle(
            fontSize = 17.sp,
            color = colorResource(R.color._6D778D),
            fontWeight = FontWeight.Bold
        )
    )
    Spacer(modifier = Modifier.height(14.dp))
    Text(
        text = handleData(vm.data.value?.description),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = TextStyle(
            fontSize = 17.sp,
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp
        )
    )
}

/**
 * This section uses 16sp normal-weight text, lighter than the 17sp bold headings of the sections
 * shown on this screen.
 */
@Composable
fun PredecessorView(vm: WcTaskDetailsVM) {
    Text(
        text = "Predecessor Tasks",
        modifier = Modifier.padding(horizontal = 16.dp),
        style = TextStyle(
            fontSize = 16.sp,
            color = colorResource(R.color._6D778D),
            fontWeight = FontWeight.Normal
        )
    )
    Spacer(modifier = Modifier.height(14.dp))
    Text(
        text = handleData(vm.data.value?.description),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = TextStyle(
            fontSize = 16.sp,
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp
        )
    )
}

/**
 * The accompanist `FlowRow` places chips left to right and wraps to a new line when the next chip
 * does not fit. It leaves 16dp between chips and 16dp between wrapped lines.
 */
@Composable
fun TagUsersListView(vm: WcTaskDetailsVM) {
    Text(
        text = "Tag Users",
        modifier = Modifier.padding(horizontal = 16.dp),
        style = TextStyle(
            fontSize = 16.sp,
            color = colorResource(R.color._6D778D),
            fontWeight = FontWeight.Normal
        )
    )
    Spacer(modifier = Modifier.height(14.dp))
    val list = listOf("Avery", "Jordan Blake", "Casey Ward", "Morgan", "Riley")
    FlowRow(
        modifier = Modifier.padding(horizontal = 16.dp),
        mainAxisSpacing = 16.dp, crossAxisSpacing = 16.dp
    ) {
        for (item: String in list) {
            UserView(item)
        }
    }
}

/**
 * `wrapContentWidth` sizes each chip to its text. Because `clip` comes before `clickable`, the
 * press ripple is confined to the 8dp rounded shape. The border is drawn separately with a 7dp
 * corner.
 */
@Composable
fun UserView(item: String) {
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(
                1.dp,
                SolidColor(colorResource(R.color._D8DADA)),
                shape = RoundedCornerShape(7.dp)
            )
            .clickable(onClick = UserViewEmptyAction)

    ) {
        Text(
            text = item,
            modifier = Modifier.padding(horizontal = 11.dp, vertical = 8.dp),
            style = TextStyle(
                fontSize = 16.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * `FlowColumn` comes from the foundation layout API marked experimental, hence the opt-in. Here it
 * stacks the file rows vertically inside the 16dp side padding.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PredecessorListView() {
    Text(
        text = "Predecessor Tasks",
        modifier = Modifier.padding(horizontal = 16.dp),
        style = TextStyle(
            fontSize = 16.sp,
            color = colorResource(R.color._6D778D),
            fontWeight = FontWeight.Normal
        )
    )
    Spacer(modifier = Modifier.height(14.dp))
    val list = listOf("Account File.doc", "Balance Sheet.doc", "Image-1.jpg")
    FlowColumn(
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        for (item: String in list) {
            PredecessorItemView(item)
        }
    }
}

/**
 * The text takes weight 1f, so it fills the space between the leading file icon and the trailing
 * 17.5dp icon button. This pins the button to the row's end whatever the name's length.
 */
@Composable
fun PredecessorItemView(item: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(vertical = 6.dp)

    ) {
        Icon(
            painter = painterResource(R.drawable.ic_file),
            contentDescription = null,
            tint = colorResource(R.color.purple_500)
        )
        Text(
            text = item,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f),
            style = TextStyle(
                fontSize = 16.sp,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Normal
            )
        )
        IconButton(
            onClick = PredecessorItemViewEmptyAction,
            modifier = Modifier.size(17.5.dp),
            content = { }
        )
    }
}

// Falls back to "-" for missing, empty or single-space values
fun handleData(mdata: String?): String {
    // Only null, "" and exactly one space fall back. Two spaces, or text with spaces around it,
    // are returned unchanged: "  " stays "  ", while " " becomes "-".
    return if (!mdata.isNullOrEmpty() && mdata != " ") mdata else "-"
}

/**
 * The input is matched as an exact string. "1", "2" and "3" map to Low, Medium and High, null maps
 * to "-", and every other value, including "0", "10" or " 2", also maps to High.
 */
fun setLevel(level: String?): String {
    return when (level) {
        null -> "-"
        "1" -> "Low"
        "2" -> "Medium"
        "3" -> "High"
        else -> "High"
    }
}

/**
 * Passes the chosen task back to the screen underneath by writing into that screen's
 * `SavedStateHandle`, then leaves this screen. Per the edit-button comment, the task list uses
 * these values to open the edit form.
 */
fun selectionDone(
    navHostController: NavHostController,
    vm: WcTaskDetailsVM,
    editWorkTaskApiResponce: EditWorkTaskApiResponce
) {
    // If there is no previous entry, nothing is written, but the pop below still runs.
    navHostController.previousBackStackEntry?.savedStateHandle?.let {
        it["goTo"] = "Edit"
        it["selectedTaskId"] = vm.selectedTaskId.value.toString()
        // The response is stored as a Gson JSON string, so the saved-state value is a plain
        // `String` that the receiving screen can parse back into an `EditWorkTaskApiResponce`.
        it["editApiResponce"] = Gson().toJson(editWorkTaskApiResponce)
    }
    // The pop comes after the writes, so all three keys are already in place when the previous
    // entry returns to the top of the stack.
    navHostController.popBackStack()
}
