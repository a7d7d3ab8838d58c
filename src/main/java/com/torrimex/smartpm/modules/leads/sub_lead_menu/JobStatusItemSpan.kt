/*
 * Adapts a span function that also takes the item to the grid's (scope, index) span callback,
 * fetching the job status for that index from the captured list.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.torrimex.smartpm.models.sub_models.JobStatuses

internal class JobStatusItemSpan(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<JobStatuses>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, i: Int): GridItemSpan = span(scope, i, items[i])
}
