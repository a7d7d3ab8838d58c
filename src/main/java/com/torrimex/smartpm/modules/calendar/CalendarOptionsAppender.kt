/*
 * A flow collector that appends the items of each emitted snapshot list to the end of the shared
 * target list, without clearing it first.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.torrimex.smartpm.models.sub_models.CalendarOptions

import kotlinx.coroutines.flow.FlowCollector

/**
 * Appends items from the view-model's list into [target].
 */
internal class CalendarOptionsAppender(
    private val target: MutableList<CalendarOptions>,
) : FlowCollector<SnapshotStateList<CalendarOptions>> {
    override suspend fun emit(list: SnapshotStateList<CalendarOptions>) {
        // Each emission appends again, so the same items emitted twice end up twice in target.
        list.forEach { target.add(it) }
    }
}
