package com.torrimex.smartpm.modules.calendar.calendar_home

// Reads the item but assigns no content type
class WeekDayItemContentType(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read still throws for an index outside items.
        items[index]
        return null
    }
}
