/*
 * Callback object that passes each new cell phone text to onPhoneChange.
 */
package com.torrimex.smartpm.modules.on_boarding

class CellPhoneChanged(
    private val vm: ContactInfoVM,
) : (String) -> Unit {

    override fun invoke(it: String) {
        vm.onPhoneChange(it)
    }

}
