/*
 * Forwards each edited address string to the view model's onAddressChange handler.
 */
package com.torrimex.smartpm.modules.on_boarding

class AddressChanged(private val vm: ContactInfoVM) : (String) -> Unit {
    override fun invoke(it: String) {
        vm.onAddressChange(it)
    }
}
