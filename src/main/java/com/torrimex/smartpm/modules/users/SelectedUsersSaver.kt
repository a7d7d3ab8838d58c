/*
 * On each emitted string, stores selectedList under "users_list" in the previous back stack
 * entry's saved state, the key SelectedUsersCollector reads. With no previous entry, nothing is
 * saved.
 */
package com.torrimex.smartpm.modules.users

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

class SelectedUsersSaver(
    private val navController: NavHostController,
    private val tagUsersVM: TagUsersVM,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "users_list",
            tagUsersVM.selectedList,
        )
    }
}
