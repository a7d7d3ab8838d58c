package com.torrimex.smartpm.modules.calendar

import com.torrimex.smartpm.models.sub_models.CalendarOptions

class CalendarOptionsSync(
vm: GridCalendarVM,
private val targetList: MutableList<CalendarOptions>,
) {
    /**
     * Read once at construction, so calOptionsList must already be initialised.
     */
    private val flow = vm.calOptionsList
    suspend operator fun invoke() {
        // Collecting a StateFlow never completes; every emitted snapshot is appended
        flow.collect {
            targetList.addAll(it)

        }
    }
}
