/*
 * Collects the view model's argument events while the composable stays on screen, restarting
 * collection only when a different vm is passed.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController

@Composable
internal fun CollectArgsEvents(vm: SubLeadMenuVM, navController: NavHostController) {
    LaunchedEffect(vm) {
        vm.getArgsEvents.collect(ArgsEventCollector(navController, vm))
    }
}
