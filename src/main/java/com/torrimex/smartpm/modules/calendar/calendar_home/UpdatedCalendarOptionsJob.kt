/*
 * Copies the stored selection flag from each emitted calOptionsList entry onto the given option
 * with the same userId.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

import com.torrimex.smartpm.models.sub_models.CalendarOptions

suspend fun CalendarHomeVM.collectUpdatedCalendarOptions(
    list: List<CalendarOptions>
) {
    calOptionsList.collect { newList ->
        for (option in list) {
            val item = newList.find {
                // Comparing string forms lets two null ids match, since both become "null".
                it.userId.toString() == option.userId.toString()
            }

            if (item != null) {
                // Marked selected only when the stored flag is true.
                option.isSelected.value = item.isSelectedFromDB
            }
        }
    }
}
