package com.torrimex.smartpm.modules.calendar

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps an item index to the grid span computed for that item.
class ItemSpanLambda(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        lazyGridItemSpanScope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        // The index must lie within items, or the lookup throws before the span is computed.
        return span(lazyGridItemSpanScope, index, items[index])
    }
}
