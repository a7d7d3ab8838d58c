/*
 * Only invoke does work: it adds items to the given LazyListScope, and their lambdas run later,
 * when the list composes each item, so the header and card objects are built then.
 */
package com.torrimex.smartpm.modules.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * Fills the settings list with four items, always in this order: the header, a 15dp spacer, the
 * appearance (theme mode) card, then the card stack.
 */
class SettingsLazyColumnContent(
    private val settingsVm: SettingsVM,
    private val navController: NavHostController,
    private val logoutDialog: MutableState<Boolean>,
    private val screenWidth: Float,
    private val height: Float,
) {
    operator fun invoke(
        lazyColumn: LazyListScope
    ) {
        lazyColumn.item {
            // Builds the header object and invokes it with the item's LazyItemScope as its
            // argument.
            SettingsHeaderItem(settingsVm, navController)(this)
        }
        // In a vertical lazy list fillMaxSize can only fill the width, so requiredHeight sets the
        // spacer's 15dp height.
        lazyColumn.item(
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .requiredHeight(height = 15.dp)
                )
            }
        )
        lazyColumn.item {
            AppearanceCard()
        }
        lazyColumn.item {
            // apply makes the new LogoutItemContent the receiver while the item's LazyItemScope
            // stays in scope, which the Content extension needs.
            LogoutItemContent(logoutDialog, screenWidth, height, settingsVm, navController).apply {
                Content()
            }
        }
    }
}
