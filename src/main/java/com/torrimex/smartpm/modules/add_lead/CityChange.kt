/*
 * Wraps AddNewLeadVM.onCityChange as a (String) -> Unit text-change callback.
 */
package com.torrimex.smartpm.modules.add_lead

class CityChange internal constructor(private val vm: AddNewLeadVM) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        vm.onCityChange(it)
    }
}
