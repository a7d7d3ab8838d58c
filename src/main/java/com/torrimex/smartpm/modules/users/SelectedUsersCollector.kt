/*
 * On each emission, whatever its value, loads the "users_list" ArrayList from the previous back
 * stack entry's saved state into selectedList, or an empty list if the key is absent. It then
 * calls afterArgsReceived, even when there is no previous entry.
 */
package com.torrimex.smartpm.modules.users

import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.TagUser
import kotlinx.coroutines.flow.FlowCollector

class SelectedUsersCollector(
    private val navController: NavHostController,
    private val tagUsersVM: TagUsersVM,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        navController.previousBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            tagUsersVM.selectedList = savedStateHandle.get<ArrayList<TagUser>>("users_list") ?: arrayListOf()
        }
        tagUsersVM.afterArgsReceived()
    }
}
