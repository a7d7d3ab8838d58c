/*
 * Wraps a platform date picker as a no-argument function: invoking it opens a dialog preset to the
 * given calendar's date and passes the picked year, month and day to the callback.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

internal class DatePickerDialogAction(
        private val context: Context,
        private val calendar: Calendar,
        private val onDatePicked: (Int, Int, Int) -> Unit
    ) : () -> Unit {
        override fun invoke() = this.showDialog()
        fun showDialog() {
            // The month going in and coming out is Calendar's zero-based month, so January arrives
            // as 0.
            DatePickerDialog(
                context,
                { _, year, month, dayOfMonth ->
                    onDatePicked(year, month, dayOfMonth)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }
