/*
 * A zero-argument click action that passes its stored year item to the view model's onCLickYear.
 */
package com.torrimex.smartpm.modules.settings

import com.torrimex.smartpm.models.local_models.YearItem

internal class SelectYearAction(
    private val settingsVm: SettingsVM,
    private val item: YearItem,
) : () -> Unit {
    override fun invoke() {
        settingsVm.onCLickYear(item)
    }
}
