/*
 * A (String) -> Unit callback passing each string to CompanyInformationVM.onAddressChange.
 */
package com.torrimex.smartpm.modules.on_boarding

class AddressChangeHandler(private val vm: CompanyInformationVM) : (String) -> Unit {
    override fun invoke(text: String) {
        vm.onAddressChange(text)
    }
}
