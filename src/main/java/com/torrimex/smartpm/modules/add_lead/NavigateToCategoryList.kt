/*
 * Callback object that, when invoked, navigates to the category list screen's route.
 */
package com.torrimex.smartpm.modules.add_lead

import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens

class NavigateToCategoryList(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screens.CategoryListScreen.route)
    }
}
