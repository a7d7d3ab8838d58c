/*
 * Passes each expiry date edit unchanged to vm.onExpiryDateChange.
 */
package com.torrimex.smartpm.modules.on_boarding

internal class PaymentExpiryDateChange(
    private val vm: PaymentScreenVM
) : (String) -> Unit {
    override fun invoke(it: String) {
        vm.onExpiryDateChange(it)
    }
}
