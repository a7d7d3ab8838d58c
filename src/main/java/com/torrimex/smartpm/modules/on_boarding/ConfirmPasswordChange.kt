/*
 * Forwards every confirm-password text change to the view model's handler.
 */
package com.torrimex.smartpm.modules.on_boarding

class ConfirmPasswordChange(private val vm: ContactInfoVM) : (String)-> Unit {
    override fun invoke(it: String) {
        vm.onConfirmPasswordChange(it)
    }

}
