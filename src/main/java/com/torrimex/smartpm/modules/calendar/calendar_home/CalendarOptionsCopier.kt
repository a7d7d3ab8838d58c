package com.torrimex.smartpm.modules.calendar.calendar_home

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import kotlinx.coroutines.flow.FlowCollector

/**
 * Copies the contents of an observable [SnapshotStateList] of calendar
 * options into a plain [MutableList].
 */
internal class CalendarOptionsCopier(
    private val list: MutableList<CalendarOptions>
) : FlowCollector<SnapshotStateList<CalendarOptions>> {
    override suspend fun emit(value: SnapshotStateList<CalendarOptions>) {
        // Items are appended without clearing, so two emissions of three items each leave six.
        value.forEach { list.add(it) }
    }
}
