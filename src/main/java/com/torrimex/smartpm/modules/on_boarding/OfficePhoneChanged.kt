/*
 * Callback object that hands each new office phone text to onOfficePhoneChange.
 */
package com.torrimex.smartpm.modules.on_boarding

class OfficePhoneChanged(
    private val vm: ContactInfoVM,
) : (String) -> Unit {

    override fun invoke(it: String) {
        vm.onOfficePhoneChange(it)
    }

}
