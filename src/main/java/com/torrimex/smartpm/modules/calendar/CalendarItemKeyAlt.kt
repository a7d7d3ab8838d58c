package com.torrimex.smartpm.modules.calendar

/**
 * Maps a grid index to the key computed from the calendar item at that index.
 */
internal class CalendarItemKeyAlt(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
