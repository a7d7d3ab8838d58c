/*
 * Collects a Screens flow and navigates up once for each emitted value; the value itself is never
 * read.
 */
package com.torrimex.smartpm.modules.users

import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens
import kotlinx.coroutines.flow.FlowCollector

class NavigateUpCollector(private val navController: NavHostController) :
    FlowCollector<Screens> {
    override suspend fun emit(value: Screens) {
        navController.navigateUp()
    }
}
