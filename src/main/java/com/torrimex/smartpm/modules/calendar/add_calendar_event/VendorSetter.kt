/*
 * Invoked with a string, it overwrites addEventVM.vendorValue with it.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

class VendorSetter(private val addEventVM: AddEventVM):(String)->Unit{
    override fun invoke(txt: String) {
        addEventVM.vendorValue.value = txt
    }
}
