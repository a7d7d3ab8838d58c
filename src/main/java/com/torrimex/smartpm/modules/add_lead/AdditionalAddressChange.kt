/*
 * Forwards each edited additional-address string to the view model's change handler.
 */
package com.torrimex.smartpm.modules.add_lead

class AdditionalAddressChange(private val vm: AddNewLeadVM) : (String) -> Unit {
    override fun invoke(value: String) {
        vm.onAdditionalAddressChange(value)
    }
}
