/*
 * Wraps AddNewLeadVM.onAddress2Change as a (String) -> Unit text-change callback.
 */
package com.torrimex.smartpm.modules.add_lead

class AddressLine2Change internal constructor(private val vm: AddNewLeadVM) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        vm.onAddress2Change(it)
    }
}
