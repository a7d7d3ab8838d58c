/*
 * Opens a 24-hour time picker that starts at the hour and minute of the given Calendar. When the
 * user confirms, it writes the chosen end time into both the caller's timeText state and the view
 * model.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import androidx.compose.runtime.MutableState
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

internal class AddEndTimeClick(
    private val context: Context,
    private val calendar: Calendar,
    private val addEventVM: AddEventVM,
    private val timeText: MutableState<String>,
) : Function0<Unit> {
    public override operator fun invoke() {
        val timePickerDialog = TimePickerDialog(
            context,
            { TimePicker: TimePicker?, hour: Int, minute: Int ->
                val time = LocalDateTime.of(
                    LocalDateTime.now().toLocalDate(),
                    LocalTime.of(hour, minute)
                )
                // The picked time is attached to today's date. Pattern H does not pad the hour, so
                // 9:05 becomes "9:05:00" for timeText and onEndTime's first argument. The second
                // argument is today's date followed by " 9:05:00".
                val localTimeEndTime = time.format(DateTimeFormatter.ofPattern("H:mm:ss"))
                val endTime = time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss"))
                timeText.value = localTimeEndTime
                addEventVM.onEndTime(localTimeEndTime, endTime)
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        )
        timePickerDialog.show()
    }
}
