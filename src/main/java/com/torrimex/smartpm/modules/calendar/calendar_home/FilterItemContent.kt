package com.torrimex.smartpm.modules.calendar.calendar_home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.torrimex.smartpm.models.sub_models.CalendarOptions

/**
 * p2 indexes items, so count must not exceed items.size.
 */
fun FilterItemContent(items: List<CalendarOptions>): @Composable LazyItemScope.(Int) -> Unit = { p2 ->
    val item = items[p2]
    CalendarOptionItem(item)
}
