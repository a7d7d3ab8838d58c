/*
 * Calls afterArgsReceived on the view model for every emitted value, whatever the Boolean is.
 */
package com.torrimex.smartpm.modules.on_boarding.company_list

import kotlinx.coroutines.flow.FlowCollector

class ArgsReceivedCollector(private val companyListVM: CompanyListVM) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        companyListVM.afterArgsReceived()
    }
}
