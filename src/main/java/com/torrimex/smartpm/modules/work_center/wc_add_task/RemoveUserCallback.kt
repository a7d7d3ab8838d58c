/*
 * Removes the captured tagged user from the view model's user list when the callback receives the
 * string "remove"; any other value does nothing.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import com.torrimex.smartpm.models.sub_models.TagUser

internal class RemoveUserCallback(
    private val vm: WcAddTaskVM,
    private val user: TagUser
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        if (it == "remove") {
            vm._usersList.value.remove(user)
        }
    }
}
