/*
 * Forwards each edited first-name string to the view model's change handler.
 */
package com.torrimex.smartpm.modules.add_lead

class FirstNameChange(private val vm: AddNewLeadVM) : (String) -> Unit {
    override fun invoke(value: String) {
        vm.onFirstNameChange(value)
    }
}
