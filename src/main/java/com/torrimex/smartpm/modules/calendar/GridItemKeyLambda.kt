package com.torrimex.smartpm.modules.calendar

class GridItemKeyLambda(
    val key: (index: Int, item: Any) -> Any,
    val items: MutableList<Any>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        // p1 must be a valid index into items.
        return key(p1, items[p1])
    }
}
