/*
 * Forwards each text change from the company field to vm.onCompanyChange.
 */
package com.torrimex.smartpm.modules.add_lead

class CompanyChangeHandler(private val vm: AddNewLeadVM) : ((String) -> Unit) {
    override fun invoke(it: String) {
        vm.onCompanyChange(it)
    }
}
