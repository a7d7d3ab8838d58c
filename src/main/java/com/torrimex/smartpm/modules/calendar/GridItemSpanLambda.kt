/*
 * Adapts a span function that takes the item into the grid's (scope, index) signature by looking
 * up items.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GridItemSpanLambda(
    val span: (LazyGridItemSpanScope, Int, Any) -> GridItemSpan,
    val items: MutableList<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(itemSpan: LazyGridItemSpanScope, indx: Int): GridItemSpan {
        // indx must lie within items, or this throws.
        return span(itemSpan, indx, items[indx])
    }
}
