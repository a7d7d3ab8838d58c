package com.torrimex.smartpm.modules.calendar

/**
 * Maps a grid index to the key computed from the week day at that index.
 */
internal class WeekDayItemKey(
    private val key: (Int, String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
