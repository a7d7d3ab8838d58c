package com.torrimex.smartpm.modules.calendar

class GridItemKeyLambda(
    val key: (index: Int, item: Any) -> Any,
    val items: MutableList<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // The index must lie within items.
        return key(index, items[index])
    }
}
