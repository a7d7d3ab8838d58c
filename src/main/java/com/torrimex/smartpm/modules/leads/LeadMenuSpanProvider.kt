/*
 * Adapts a span function that needs the menu model into the grid's index-only span callback by
 * looking up the item itself.
 */
package com.torrimex.smartpm.modules.leads

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.torrimex.smartpm.models.local_models.MenuModel

class LeadMenuSpanProvider(
    private val span: (LazyGridItemSpanScope, Int, MenuModel) -> GridItemSpan,
    private val items: List<*>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // If the entry at index is not a MenuModel, the cast throws a ClassCastException.
        return this.span(scope, index, this.items[index] as MenuModel)
    }
}
