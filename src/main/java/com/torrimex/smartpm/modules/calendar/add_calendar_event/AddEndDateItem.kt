/*
 * Renders the end-date row of the add-event list as a label, a read-only field and an error line.
 * Tapping the field opens a date picker seeded with today. The chosen date is formatted twice and
 * passed to addEventVM.onEndDate, and the field shows it by reading addEventVM.endDate. The error
 * text lives in the caller's endDateError state.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Calendar

/**
 * Holds the view model, the Context that the dialog needs and the caller's error state. Content
 * extends LazyItemScope, so it must be called inside a lazy list item.
 */
internal class AddEndDateItem(private val addEventVM: AddEventVM, private val context: Context, private val endDateError: MutableState<String>) {

    @Composable
    fun LazyItemScope.Content() {

        val year: Int
        val month: Int
        val day: Int

        // A new Calendar is made on each composition, so the picker first selects today's year,
        // zero-based month and day.
        val calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)



        val datePickerDialog =  DatePickerDialog(
            context,
            { _: DatePicker, mYear: Int, mMonth: Int, mDayOfMonth: Int ->

                // DatePicker months are zero-based
                val mDate = String.format("%04d-%02d-%02d", mYear, mMonth + 1, mDayOfMonth, 0, 0, 0)
                // Both strings add one to the month and zero-pad it, so month index 0 and day 7
                // end in "-01-07". The upload form always appends 00:00:00 as the time.
                val uploadDate = String.format("%04d-%02d-%02d %02d:%02d:%02d", mYear, mMonth + 1, mDayOfMonth, 0, 0, 0)
                addEventVM.onEndDate(mDate, uploadDate)
            }, year, month, day
        )

        LableView(true, "End Date")
        // The field is disabled so it takes no typing. The clickable modifier is its only input
        // path, so onValueChange can stay empty.
        TextField(
            value = addEventVM.endDate.value,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    datePickerDialog.show()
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
        // An empty error string hides the red message entirely.
        if(endDateError.value.length > 0){
            Text(endDateError.value,
                color = Color.Red,
                fontSize = 12.sp,
            )
        }
    }


}
