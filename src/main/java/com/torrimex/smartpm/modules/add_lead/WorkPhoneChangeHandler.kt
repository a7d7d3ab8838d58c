/*
 * Adapts AddNewLeadVM.onWorkPhoneChange into a (String) -> Unit for onValueChange.
 */
package com.torrimex.smartpm.modules.add_lead

internal class WorkPhoneChangeHandler(private val vm: AddNewLeadVM) : (String) -> Unit {
    override fun invoke(it: String) {
        vm.onWorkPhoneChange(it)
    }
}
