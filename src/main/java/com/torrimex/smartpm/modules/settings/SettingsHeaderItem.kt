package com.torrimex.smartpm.modules.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

private class SettingsHeaderItem(
    private val settingsVm: SettingsVM,
    private val navController: NavHostController,
) : @Composable LazyItemScope.() -> Unit {
    /**
     * The LazyItemScope receiver is unused, so the header renders the same in any slot.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        HeaderBarView(settingsVm, navController)
    }
}
