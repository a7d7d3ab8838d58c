/*
 * Holds the view model and the navigation controller so that a lazy-list item can render
 * HeaderBarView from them on each composition.
 */
package com.torrimex.smartpm.modules.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class SettingsHeaderItem(
    private val settingsVm: SettingsVM,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HeaderBarView(settingsVm, navController)
    }
}
