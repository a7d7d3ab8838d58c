/*
 * Hides the update dialog by setting showUpdateDialog to false.
 */
package com.torrimex.smartpm.modules.home

class DismissUpdateAction(
    private val homeVm: HomeVM
) : () -> Unit {
    override fun invoke() {
        homeVm.showUpdateDialog.value = false
    }
}
