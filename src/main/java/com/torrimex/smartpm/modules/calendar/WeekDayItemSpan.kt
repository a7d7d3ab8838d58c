package com.torrimex.smartpm.modules.calendar

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Maps a grid index to the span computed from the week day at that index.
 */
internal class WeekDayItemSpan(
    private val span: (LazyGridItemSpanScope, Int, String) -> GridItemSpan,
    private val items: List<String>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Index must be a valid position in items, so items must match the grid's item count.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) =
        span(scope, index, items[index])
}
