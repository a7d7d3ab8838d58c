/*
 * Fills the lazy column with four items in a fixed order, ending with the Re-Sync card. Only that
 * card gets the dialog flag, and only the first item gets the navigation controller.
 */
package com.torrimex.smartpm.modules.settings.sync_status

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class LazyColumnContent(
    private val syncStatusVM: SyncStatusVM,
    private val navController: NavHostController,
    private val showReSyncDialog: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = FirstItem(syncStatusVM, navController))
        lazyColumn.item(content = SecondItem(syncStatusVM))
        lazyColumn.item(content = ThirdItem(syncStatusVM))
        lazyColumn.item(content = ReSyncCardItem(syncStatusVM, showReSyncDialog))
    }
}
