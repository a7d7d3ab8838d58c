/*
 * Turns a key function that takes an index and an item into a key function that takes only an
 * index, by looking up the item at that index.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

class EventItemKey(private val key: (Int, Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
