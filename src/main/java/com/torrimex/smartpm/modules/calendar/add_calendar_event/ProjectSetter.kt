/*
 * Invoked with a string, it overwrites addEventVM.projectValue with it.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

class ProjectSetter(private val addEventVM: AddEventVM):(String)->Unit{
    override fun invoke(txt: String) {
        addEventVM.projectValue.value =txt
    }
}
