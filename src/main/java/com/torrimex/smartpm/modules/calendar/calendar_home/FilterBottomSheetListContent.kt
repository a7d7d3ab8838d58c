/*
 * Builds the calendar filter sheet's lazy list: a top row, a select-all row, one row per calendar
 * option, an apply row, then a bottom spacer, in that order. The object itself serves as the
 * list's content lambda.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torrimex.smartpm.models.sub_models.CalendarOptions

internal class FilterBottomSheetListContent(
    private val vm: CalendarHomeVM?,
    private val items: SnapshotStateList<CalendarOptions>?,
    private val onApplyBtnClick: (() -> Unit),
    private val isSelectAllActive: MutableState<Boolean>,
    private val keyDelegate: MutableState<Int>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item {
            FilterTopItem(vm, onApplyBtnClick)
        }
        LazyColumn.item {
            FilterSelectAllItem(isSelectAllActive, vm, keyDelegate)
        }

        // When the view model or its option value is null, the sheet shows only the fixed rows.
        if (vm?.calOptionsList?.value != null) {
            // Each calendar is listed once, keyed by its id
            val filterOptions = items?.distinctBy { it.id } ?: emptyList()
            // Count, content and type all come from filterOptions, so each index stays inside that
            // list.
            LazyColumn.items(
                count = filterOptions.size,
                key = null,
                contentType = FilterItemContentType(filterOptions),
                itemContent = FilterItemContent(filterOptions)
            )
        }

        LazyColumn.item {
            // The apply builder returns an item-scope lambda, so it is invoked here with this
            // scope.
            FilterSheetApplyItem(vm, onApplyBtnClick)(this)
        }
        LazyColumn.item {
            Spacer(modifier = Modifier.height(100.dp))
        }

    }

}
