/*
 * Draws one calendar-type button for each entry in the view model's type list. Each button gets a
 * CalendarModel built from today's date, with the time of day removed by formatting and then
 * parsing it as "yyyy-MM-dd".
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.torrimex.smartpm.models.local_models.CalendarModel
import com.torrimex.smartpm.utils.date_utils.DateUtilities

import java.util.Calendar

@Composable
internal fun CalendarTypeButtons(vm: GridCalendarVM, navController: NavHostController) {
	val cal = Calendar.getInstance()
	val currentDate = cal.time
	// Calendar.MONTH counts from zero, so March is 2 and +1 turns it into 3. Month and day are not
	// zero-padded before parsing.
	val todayInFormat = DateUtilities.getDateFromString(
		"${cal.get(Calendar.YEAR)}-${cal.get(Calendar.MONTH) + 1}-" +
				"${cal.get(Calendar.DAY_OF_MONTH)}", "yyyy-MM-dd"
	)

	vm.calendarTypeList.forEach { type ->
		val cm = CalendarModel(DateUtilities.compare2Dates(DateUtilities.getDateFromString(DateUtilities.formatDate(currentDate, "yyyy-MM-dd"), "yyyy-MM-dd"), todayInFormat), todayInFormat)
		CalendarTypeButton1(cm, type, vm, navController, vm.calendarDataList.value)
	}
}
