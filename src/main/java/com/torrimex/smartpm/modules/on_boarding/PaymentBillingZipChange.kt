/*
 * Passes each billing zip edit unchanged to vm.onBillingZipChange.
 */
package com.torrimex.smartpm.modules.on_boarding

internal class PaymentBillingZipChange(
    private val vm: PaymentScreenVM
) : (String) -> Unit {
    override fun invoke(it: String) {
        vm.onBillingZipChange(it)
    }
}
