package com.torrimex.smartpm.modules.calendar.calendar_home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.torrimex.smartpm.models.sub_models.CalendarOptions

/**
 * The index reads items, so count must not exceed items.size.
 */
fun FilterItemContent(items: List<CalendarOptions>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    CalendarOptionItem(item)
}
