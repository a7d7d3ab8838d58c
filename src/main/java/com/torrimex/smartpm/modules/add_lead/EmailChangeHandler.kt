/*
 * Adapts AddNewLeadVM.onEmailChange into a (String) -> Unit for onValueChange.
 */
package com.torrimex.smartpm.modules.add_lead

internal class EmailChangeHandler(private val vm: AddNewLeadVM) : (String) -> Unit {
    override fun invoke(it: String) {
        vm.onEmailChange(it)
    }
}
