/*
 * Forwards each edited additional-party string to the view model's change handler.
 */
package com.torrimex.smartpm.modules.add_lead

class AdditionalPartyChange(private val vm: AddNewLeadVM) : (String) -> Unit {
    override fun invoke(value: String) {
        vm.onAdditionalPartyChange(value)
    }
}
