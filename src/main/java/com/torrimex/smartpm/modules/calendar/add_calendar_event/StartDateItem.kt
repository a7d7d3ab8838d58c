/*
 * Renders the start-date row of the add-event form: a label, a read-only text field showing the
 * view model's start date, and an optional red error line. Tapping the field opens a platform date
 * picker preset to the current date. The chosen date is formatted twice, once for display and once
 * with a midnight time for storage, and both strings go to the view model's onStartDate. The error
 * text lives in state owned by the caller, who decides when it appears.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.R
import java.util.Calendar

internal class StartDateItem(
    private val addEventVM: AddEventVM,
    private val context: Context,
    private val startDateError: MutableState<String>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Calendar.getInstance() holds the current date and is rebuilt on every recomposition, so
        // the picker opens at today rather than at the previously chosen date. The handler below
        // adds 1 to the picker's zero-based month. With month index 11 and day 3, the display
        // string ends in -12-03 and the storage string ends in -12-03 00:00:00.
        val mCalendar = Calendar.getInstance()

        // Function to handle date selection
        val onDatePicked = { year: Int, month: Int, day: Int ->
            val selectedDate = String.format("%04d-%02d-%02d", year, month + 1, day,0,0,0)
            val dbSelectedDate = String.format("%04d-%02d-%02d %02d:%02d:%02d", year, month + 1, day,0,0,0)
            addEventVM.onStartDate(selectedDate,dbSelectedDate)
        }

        LableView(true, "Start Date")

        // The field is disabled and its onValueChange does nothing, so it cannot be typed into.
        // The shown text changes only when the date picker's result updates the view model's
        // startDate.
        TextField(
            value = addEventVM.startDate.value,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = {
                    val datePickerDialog = DatePickerDialog(
                        context,
                        { _, year, month, dayOfMonth ->
                            onDatePicked(year, month, dayOfMonth)
                        },
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                    datePickerDialog.show()
                }), // Trigger date picker
            trailingIcon = { Icon(painter = painterResource(id = R.drawable.down_arrow), contentDescription = null) },
            enabled = false,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
            textStyle = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black
            ),
            placeholder = {
                Text(text = "Start Date")
            },
            singleLine = true,
            shape = RoundedCornerShape(5.dp)
        )
        // The error line is shown only while the caller's error state holds non-empty text;
        // resetting it to an empty string hides the line.
        if (startDateError.value.isNotEmpty())
            Text(
                text = startDateError.value,
                fontSize = 12.sp,
                color = Color.Red
            )
    }
}
