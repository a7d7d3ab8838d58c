/*
 * Passes each CVV field edit unchanged to vm.onCVVChange.
 */
package com.torrimex.smartpm.modules.on_boarding

internal class PaymentCvvChange(
    private val vm: PaymentScreenVM
) : (String) -> Unit {
    override fun invoke(it: String) {
        vm.onCVVChange(it)
    }
}
