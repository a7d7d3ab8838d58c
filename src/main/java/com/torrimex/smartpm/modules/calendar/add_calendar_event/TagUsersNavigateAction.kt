/*
 * Before opening the tag-users screen, stores the current tagged users under "users_list" on the
 * current back-stack entry so that screen can read them.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import androidx.navigation.NavHostController

import com.torrimex.smartpm.navigation.Screens

internal class TagUsersNavigateAction(
    private val navController: NavHostController,
    private val addEventVM: AddEventVM
) : () -> Unit {
    override fun invoke() {
        // toMutableList stores a copy, not the view model's own list. With no current entry
        // nothing is stored, but navigation still happens.
        navController.currentBackStackEntry?.savedStateHandle?.set("users_list",
            addEventVM.tagUser.value.toMutableList()
        )
        navController.navigate(Screens.TagUsersScreen.route)
    }
}
