/*
 * Draws one calendar type button for each entry in the view model's type list. Each button gets a
 * model built from today's date with the time of day removed.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.local_models.CalendarModel
import com.torrimex.smartpm.utils.date_utils.DateUtilities
import java.util.Calendar

@Composable
fun CalendarTypeButtons(vm: CalendarHomeVM, controller: NavHostController) {
    val calendar = Calendar.getInstance()
    val todayDate = calendar.time
    // Calendar.MONTH counts from zero, so one is added; for example, month index 2 is written as
    // 3.
    val month = calendar[Calendar.MONTH] + 1
    val day = calendar[Calendar.DATE].toString()
    // Builds today's date from its year, month and day parts, so the hour and minute are dropped.
    val date = DateUtilities.getDateFromString(
        "" + calendar[Calendar.YEAR] + "-" + month + "-" + day,
        "yyyy-MM-dd"
    )
    // The inputs to the comparison are the same in every pass, so only the element changes from
    // button to button.
    vm.calendarTypeList.forEach { element ->
        val calendarModel = CalendarModel(
            DateUtilities.compare2Dates(
                DateUtilities.getDateFromString(
                    DateUtilities.formatDate(todayDate, "yyyy-MM-dd"),
                    "yyyy-MM-dd"
                ),
                date
            ),
            date
        )
        CalendarTypeButton(
            calendarModel, element,
            vm, controller, vm.calendarDataList.value
        )
    }
}
