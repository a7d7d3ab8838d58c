/*
 * Converts between date strings and Date objects with SimpleDateFormat, and computes dates
 * relative to now with Calendar. Each method builds a new formatter per call, using the device
 * default locale and time zone.
 */
package com.torrimex.smartpm.utils.date_utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@SuppressLint("SimpleDateFormat")
object DateUtilities {

    fun convertDateStringToString(
        dateString: String,
        baseFormat: String,
        requiredFormat: String
    ): String {
        // Parses with baseFormat, then formats with requiredFormat; unparseable input throws
        // ParseException.
        return formatDate(getDateFromString(dateString, baseFormat), requiredFormat)
    }

    fun dateStringToDate(strDate: String, dateFormat: String): Date {
        val formatH = SimpleDateFormat(dateFormat)
        return formatH.parse(strDate)
    }

    fun formatDate(date: Date, requireFormat: String): String {
        val formatH = SimpleDateFormat(requireFormat)
        return formatH.format(date)
    }

    fun getDateFromString(dateString: String, dateFormat: String): Date {
        val sdf = SimpleDateFormat(dateFormat)
        return sdf.parse(dateString)
    }

    fun getDayShortNameFromDate(dateObject: Date): String {
        val simpleDateformat = SimpleDateFormat(DateConstants.DATE_FORMAT_E)
        return simpleDateformat.format(dateObject)
    }

    fun getShortDayName(day: Int): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_WEEK] = day
        // %ta gives the locale's abbreviated weekday; day uses Calendar codes, 1 for Sunday to 7
        // for Saturday.
        return String.format("%ta", calendar)
    }

    fun getCalculatedDateFromCurrent(dateFormat: String, days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, days)
        // Calendar.MONTH is zero-based.
        val month = (calendar[Calendar.MONTH]) + 1
        // Fields are unpadded, so March 5 gives "...-3-5"; a yyyy-MM-dd pattern still parses this,
        // dropping the time to midnight.
        val resultDate = "${calendar[Calendar.YEAR]}-${month}-${calendar[Calendar.DAY_OF_MONTH]}"
        return getDateFromString(resultDate, dateFormat)
    }

    fun getFullWeekCodeList(): ArrayList<Int> {
        // Sunday (1) through Saturday (7), as in Calendar.DAY_OF_WEEK.
        return arrayListOf(1, 2, 3, 4, 5, 6, 7)
    }

    fun compare2Dates(date1: Date, date2: Date): Int {
        // Negative if date1 is earlier, zero if equal, positive if later.
        return date1.compareTo(date2)
    }

    fun getDateForYearsBack(noOfYearsBack: Int, dateFormat: String = DateConstants.DATE_FORMAT_YYYY_MM_DD_HH_MM_SS): String {
        val calendar = Calendar.getInstance()
        // Keeps the current time of day.
        calendar.add(Calendar.YEAR, -noOfYearsBack)
        val date = calendar.time
        val sdf = SimpleDateFormat(dateFormat)
        return sdf.format(date)
    }
}
