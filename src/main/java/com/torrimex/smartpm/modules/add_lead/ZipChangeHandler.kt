/*
 * Forwards each text change from the zip field to vm.onZipChange.
 */
package com.torrimex.smartpm.modules.add_lead

class ZipChangeHandler(private val vm: AddNewLeadVM) : ((String) -> Unit) {
    override fun invoke(it: String) {
        vm.onZipChange(it)
    }
}
