package com.torrimex.smartpm.modules.calendar

// Maps an item index to the key computed for that item.
class EventKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
