/*
 * Supplies a per-row content type for filter items; index must be below items.size.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

import com.torrimex.smartpm.models.sub_models.CalendarOptions

class FilterItemContentType(val items: List<CalendarOptions>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
