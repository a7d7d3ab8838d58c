/*
 * Adapts AddNewLeadVM.onExt into a (String) -> Unit for onValueChange.
 */
package com.torrimex.smartpm.modules.add_lead

internal class ExtChangeHandler(private val vm: AddNewLeadVM) : (String) -> Unit {
    override fun invoke(it: String) {
        vm.onExt(it)
    }
}
