package com.torrimex.smartpm.modules.work_center.wc_add_task

import android.util.Log
import com.torrimex.smartpm.models.response_models.EditWorkTaskApiResponce.Data
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation for collecting and updating the selected calendar option based on emitted data.
 * This class is responsible for handling emitted List of CalendarOptions from the local data
 * and updating the selected calendar option in the WcAddTaskVM accordingly.
 *
 * @param taskData The EditWorkTaskApiResponce.Data object containing task details for the current work task.
 */
private class SelectedCalendarCollector(private val viewModel: WcAddTaskVM,private val taskData: Data) :
    FlowCollector<List<CalendarOptions>?> {

    /**
     * Suspends the collector to handle emitted List of CalendarOptions from the local data.
     */
    override suspend fun emit(value: List<CalendarOptions>?) {
        // Update the selected calendar option based on the emitted data
        viewModel.selectedCalendarOption.value =
            value?.find { it.id == taskData.calendarOption }?:CalendarOptions()
        // selectedCalendarOption is never null here. If the list is null or no id equals
        // taskData.calendarOption, it becomes a fresh CalendarOptions(). A null calendarOption
        // logs as "null".
        Log.e(
            "sub_calendar__1",
            "refreshEditData11: $value>>${taskData.calendarOption?.toLong()}>>${viewModel.selectedCalendarOption.value}"
        )
    }
}
