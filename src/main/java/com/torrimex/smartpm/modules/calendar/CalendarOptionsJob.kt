/*
 * Links the view model's options flow to a caller's list through an appender, suspending for as
 * long as collection runs.
 */
package com.torrimex.smartpm.modules.calendar

import com.torrimex.smartpm.models.sub_models.CalendarOptions

/**
 * Collects [AppointmentsVM.calOptionsList] into [list]; the collection never completes.
 */
internal class CalendarOptionsJob(
    private val viewModel: AppointmentsVM,
    private val list: MutableList<CalendarOptions>,
) {
    suspend fun collectInto() {
        viewModel.calOptionsList.collect(CalendarOptionsAppender(list))
    }
}
