/*
 * Builds one CalendarModel for today per composition and passes it to a CalendarTypeButton for
 * each entry of calendarTypeList, along with the type, the view model, the navigation controller
 * and the current calendarDataList value.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.local_models.CalendarModel
import com.torrimex.smartpm.utils.date_utils.DateUtilities
import java.util.Calendar

// Shows one button per calendar type, each bound to today's date.
class CalendarTypeButtonsContent(
    private val vm: AppointmentsVM,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        // Calendar months count from zero, so the rebuilt date below adds one to the month field.
        val calendarInstance = Calendar.getInstance()
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so compare2Dates gets
        // two day-only dates.
        val currentDate = calendarInstance.time
        // Today's date rebuilt from its year, month and day fields.
        val todayDate = DateUtilities.getDateFromString(
            "${calendarInstance.get(1)}-${calendarInstance.get(2) + 1}-${calendarInstance.get(5)}",
            "yyyy-MM-dd"
        )
        // calendarDataList is read once here, so every button gets the same snapshot.
        vm.calendarTypeList.forEach {
            CalendarTypeButton(
                CalendarModel(
                    DateUtilities.compare2Dates(
                        DateUtilities.getDateFromString(
                            DateUtilities.formatDate(currentDate, "yyyy-MM-dd"),
                            "yyyy-MM-dd"
                        ),
                        todayDate
                    ),
                    todayDate
                ),
                it,
                vm,
                navController,
                vm.calendarDataList.value
            )
        }
    }
}
