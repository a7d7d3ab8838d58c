/*
 * Renders the start-time row of the add-event list, and the row's behaviour depends on
 * addEventVM.allDayEvent. For all-day events the label gets false, the field shows blank, taps do
 * nothing and any error is hidden. Otherwise a tap opens a 24-hour time picker at the current
 * time, and the choice goes to addEventVM.onStartTime, whose startTime value the field displays.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

internal class AddStartTimeItem(private val addEventVM: AddEventVM, private val context: Context, private val startTimeError: MutableState<String>) {


    @Composable
    fun LazyItemScope.Content() {


        // Created on each composition, so the picker always opens at the current hour and minute
        // rather than at the time chosen before.
        val calendar = Calendar.getInstance()

        // Remembered local copy of the picked time. The callback updates it, but the field
        // displays addEventVM.startTime instead.
        var timeText by remember { mutableStateOf("") }

        if(addEventVM.allDayEvent){
            LableView(false, "Start Time")
        } else {
            LableView(true, "Start Time")
        }


        // The field is disabled so it cannot be typed into. The clickable below is enabled only
        // for timed events, so taps on an all-day row open nothing.
        TextField(
            value = if(addEventVM.allDayEvent) "" else addEventVM.startTime.value,
            onValueChange = {
                if(!addEventVM.allDayEvent){
                    TODO()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
              .clickable(enabled = !addEventVM.allDayEvent){
                  val timePickerDialog = TimePickerDialog(
                      context,
                      { TimePicker: TimePicker?, hour: Int, minute: Int ->
                          val time = LocalDateTime.of(
                              LocalDateTime.now().toLocalDate(), LocalTime.of(hour, minute)
                          )
                          // Hour 14 and minute 30 give "14:30:00", and 9:05 gives "9:05:00"
                          // because pattern H does not pad. The second string puts today's date in
                          // front, separated by a space.
                          val localTimeStartTime = time.format(DateTimeFormatter.ofPattern("H:mm:ss"))
                          val date = time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss"))

                          timeText = localTimeStartTime
                          // The view model gets the short time for display and the dated string as
                          // the full start value.
                          addEventVM.onStartTime(
                              localTimeStartTime,
                              date
                          )
                      }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true
                  )
                  timePickerDialog.show()


              },
            enabled = false,

            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = (17.sp),
                fontWeight = FontWeight.Normal
            ),

            placeholder = {
            },
            trailingIcon = {
            },
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )


        )
        // The error line shows only for timed events with a non-empty message. Switching to
        // all-day hides an old error without clearing startTimeError.
        if(!addEventVM.allDayEvent && startTimeError.value.length > 0){
            Text(startTimeError.value,
                color = Color.Red,
                fontSize = 12.sp,
            )
        }
    }
}
