/*
 * Forwards each text change from the state field to vm.onStateChange.
 */
package com.torrimex.smartpm.modules.add_lead

class StateChangeHandler(private val vm: AddNewLeadVM) : ((String) -> Unit) {
    override fun invoke(it: String) {
        vm.onStateChange(it)
    }
}
