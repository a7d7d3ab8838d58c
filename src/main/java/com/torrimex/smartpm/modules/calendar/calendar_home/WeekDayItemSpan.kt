/*
 * Wraps a span function that also needs the item into the grid's span form, which takes a scope
 * and an index, by looking up the item at that index. The index must fall inside the list.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class WeekDayItemSpan(
    private val span: (LazyGridItemSpanScope, Int, Any) -> GridItemSpan,
    private val items: List<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, index, items[index])
    }
}
