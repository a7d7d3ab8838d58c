package com.torrimex.smartpm.modules.calendar.calendar_home

// Resolves the stable key of the item at the given index.
class CalendarGridKey(
    val key: (index: Int, item: Any) -> Any,
    val items: List<Any>,
) : (Int) -> Any {
    /**
     * Keys must be unique across items, and items must be the list the grid renders.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
