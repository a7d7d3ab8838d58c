/*
 * Collects the start and end dates, the start and end times, a sub-calendar choice and a
 * description for a new work-center task, and writes each value straight into state holders on
 * WcAddTaskVM. The date and time fields are read-only. Tapping one records which field it is and
 * raises a local flag, and that flag makes a platform date or time dialog appear. The dialog's
 * callback then writes the formatted result back to the matching vm field. The sub-calendar
 * dropdown's callback stores both the chosen option and its numeric id on the same vm.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import com.torrimex.smartpm.uiComponents.dropdown.DropDown2
import com.torrimex.smartpm.utils.date_utils.DateUtilities
import java.util.Calendar
import java.util.Locale

// Lays out the start and end date and time fields, the sub-calendar dropdown and the description field.
@Composable
fun CreateWorkCenterStep3(
    vm: WcAddTaskVM,
) {
    // Held with remember, so the flag survives recomposition; a date-field tap raises it and the
    // dialog's dismiss listener lowers it.
    val isDatePickerVisible: MutableState<Boolean> = remember{ mutableStateOf(false) }
    val isTimePickerVisible: MutableState<Boolean> = remember{ mutableStateOf(false) }
    // Holds "startDate" or "endDate" from the last date-field tap; any value other than
    // "startDate" routes the pick to vm.endDate.
    var handleDatePicker by remember{ mutableStateOf("") }
    var handleTimePicker by remember{ mutableStateOf("") }
    // The dialog constructors need an Android Context, which is read from the composition here.
    val context = LocalContext.current
    // A raised flag shows its picker, opened on today or now. The pick goes to the field its target
    // names, and closing the picker lowers the flag, so the next tap shows it again.
    if (isDatePickerVisible.value) LaunchedEffect(handleDatePicker) {
        // Calendar.getInstance yields the current local date, which seeds the dialog's initial
        // selection. Both Calendar.get and the dialog's callback use 0-based months, so set takes
        // the month as given: a March pick arrives as 2, stays March, and formats as "dd MMM
        // yyyy", for example "05 Mar" followed by the four-digit year.
        val calendar = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, dayOfMonth ->
            calendar.set(year, month, dayOfMonth)
            (if (handleDatePicker == "startDate") vm.startDate else vm.endDate).value =
                DateUtilities.formatDate(calendar.time, "dd MMM yyyy")
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            .apply { setOnDismissListener { isDatePickerVisible.value = false } }.show()
    }
    if (isTimePickerVisible.value) LaunchedEffect(handleTimePicker) {
        // Here the Calendar only supplies the dialog's starting hour and minute, taken from the
        // current local time.
        val calendar = Calendar.getInstance()
        // The final true argument asks for a 24-hour dialog. The result is zero-padded with
        // seconds fixed at 00, so 9:05 becomes "09:05:00". Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale is.
        TimePickerDialog(context, { _, hour, minute ->
            (if (handleTimePicker == "startTime") vm.startTime else vm.endTime).value =
                String.format(Locale.ENGLISH, "%02d:%02d:00", hour, minute)
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
            .apply { setOnDismissListener { isTimePickerVisible.value = false } }.show()
    }

    // Vertical scrolling lets the form stay reachable when its fields are taller than the screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Two columns of equal weight split the row's width evenly, with a fixed 10dp gap between
        // them.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    "Start Date",
                    style = TextStyle(
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))

                // Because the field is disabled it takes no focus, opens no keyboard and never
                // fires onValueChange; its text changes only through the date dialog's callback.
                // The disabled-text colour is set explicitly so the value stays readable in either
                // theme.
                TextField(
                    value = vm.startDate.value,
                    onValueChange = {
                    }  ,
                    enabled = false,
                    singleLine = true,
                    placeholder = { Text("Start Date") },
                    modifier = Modifier
                        .clickable {
                            // The target is set in the same click as the flag, so the composition
                            // that launches the dialog already sees which field to fill.
                            handleDatePicker = "startDate"
                            isDatePickerVisible.value = true
                        },
                    colors = TextFieldDefaults.textFieldColors(
                        disabledTextColor = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        disabledIndicatorColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    shape = RoundedCornerShape(5.dp),
                    textStyle = TextStyle(
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }

            Spacer(modifier = Modifier.width(10.dp))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    "End Date",
                    style = TextStyle(
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))

                // Same pattern as the start date. The text shown comes from vm.endDate, which the
                // date dialog fills when the target is "endDate".
                TextField(
                    value = vm.endDate.value,
                    onValueChange = {
                    }  ,
                    enabled = false,
                    singleLine = true,
                    placeholder = { Text("End Date") },
                    modifier = Modifier
                        .clickable {
                            handleDatePicker = "endDate"
                            isDatePickerVisible.value = true
                        },
                    colors = TextFieldDefaults.textFieldColors(
                        disabledTextColor =  if (isSystemInDarkTheme()) Color.White else Color.Black,
                        disabledIndicatorColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    shape = RoundedCornerShape(5.dp),
                    textStyle = TextStyle(
                        color =  if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }

        Spacer(modifier = Modifier.height(18.dp))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ){
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    "Start Time",
                    style = TextStyle(
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))

                // Read-only like the date fields. Its value is the "HH:mm:00" string written by
                // the time dialog when the target is "startTime".
                TextField(
                    value = vm.startTime.value,
                    onValueChange = {
                    }  ,
                    enabled = false,
                    singleLine = true,
                    placeholder = { Text("Start Time") },
                    modifier = Modifier
                        .clickable {
                            handleTimePicker = "startTime"
                            isTimePickerVisible.value = true
                        },
                    colors = TextFieldDefaults.textFieldColors(
                        disabledTextColor =  if (isSystemInDarkTheme()) Color.White else Color.Black,
                        disabledIndicatorColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    shape = RoundedCornerShape(5.dp),
                    textStyle = TextStyle(
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }

            Spacer(modifier = Modifier.width(10.dp))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    "End Time",
                    style = TextStyle(
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))

                TextField(
                    value = vm.endTime.value,
                    onValueChange = {
                    }  ,
                    enabled = false,
                    singleLine = true,
                    placeholder = { Text("End Time") },
                    modifier = Modifier
                        .clickable {
                            // Any target other than "startTime" sends the time dialog's result to
                            // vm.endTime.
                            handleTimePicker = "endTime"
                            isTimePickerVisible.value = true
                        },
                    colors = TextFieldDefaults.textFieldColors(
                        disabledTextColor =  if (isSystemInDarkTheme()) Color.White else Color.Black,
                        disabledIndicatorColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    shape = RoundedCornerShape(5.dp),
                    textStyle = TextStyle(
                        color =  if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }

        Spacer(modifier = Modifier.height(18.dp))

        Text(
            "Sub-Calendar",
            style = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.height(10.dp))

        // Runs on every recomposition of this step and logs the currently selected option's name.
        Log.e("sub_calendar__" , "CreateWorkCenterStep3: ${vm.selectedCalendarOption.value.name}")

        // The list's items are passed as an ArrayList<Any>, and the label falls back to an empty
        // string when the selected option has no name. The callback receives an item and a flag
        // and must return a String.
        DropDown2(
            vm.calOptionsList.value?.toMutableList() as ArrayList<Any> , vm.selectedCalendarOption.value.name ?: ""  , "Select Sub- Calendar", {data , check ->
                val name: String

                // Each item handed back by the dropdown is treated as a CalendarOptions.
                val pData = data as CalendarOptions
                // Only a true flag changes vm state; in both branches the callback returns the
                // option's name to DropDown2.
                if (  check  ){
                    Log.e("m_calendar_options__" , "CreateWorkCenterStep3: ${data}" )

                    // The id and the option are stored together, so selectedCalendarId always
                    // matches selectedCalendarOption after a selection.
                    vm.selectedCalendarId.value = pData.id.toInt()
                    vm.selectedCalendarOption.value = data
                    // A string template turns a null name into the text "null" rather than an
                    // empty string.
                    name = "${pData.name}"
                }else{
                    name = "${pData.name}"
                }

                return@DropDown2 name
            }
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Color.Unspecified lets this label take the surrounding content colour, unlike the other
        // labels, which choose white or black from the system theme.
        Text(
            "Description",
            style = TextStyle(
                color = Color.Unspecified,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.height(10.dp))

        // This is the only editable field on the step: each keystroke is written straight to
        // vm.description, and singleLine keeps the text on one line.
        TextField(
            value = vm.description.value,
            onValueChange = { vm.description.value = it },
            singleLine = true,
            enabled = true,
            placeholder = { Text("Description") },
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                },
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = if (isSystemInDarkTheme()) Color.White else Color.Black,
                disabledIndicatorColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            shape = RoundedCornerShape(5.dp),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            )
        )

    }
}
