/*
 * Invoked with a string, it overwrites addEventVM.clientNameValue with that text.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

class ClientNameSetter(private val addEventVM: AddEventVM):(String)->Unit{
    override fun invoke(txt: String) {
        addEventVM.clientNameValue.value = txt
    }
}
