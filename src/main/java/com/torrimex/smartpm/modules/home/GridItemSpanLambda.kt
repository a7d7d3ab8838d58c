/*
 * Turns a (scope, index, item) span function into the grid's (scope, index) callback by looking up
 * each index in the String array.
 */
package com.torrimex.smartpm.modules.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GridItemSpanLambda(
    private val span: (LazyGridItemSpanScope, Int, Any) -> GridItemSpan,
    private val items: Array<String>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * An index outside items throws instead of reaching span.
     */
    override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, i: Int) =
        span(lazyGridItemSpanScope, i, items[i])
}
