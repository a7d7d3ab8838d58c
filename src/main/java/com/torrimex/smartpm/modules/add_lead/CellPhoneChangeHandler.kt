/*
 * Adapts AddNewLeadVM.onCellPhoneChange into a (String) -> Unit for onValueChange.
 */
package com.torrimex.smartpm.modules.add_lead

internal class CellPhoneChangeHandler(private val vm: AddNewLeadVM) : (String) -> Unit {
    override fun invoke(it: String) {
        vm.onCellPhoneChange(it)
    }
}
