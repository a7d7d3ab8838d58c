/*
 * A no-argument action that calls selectUsers on tagUsersVM.
 */
package com.torrimex.smartpm.modules.users

class SelectUsersAction(private val tagUsersVM: TagUsersVM) : (() -> Unit) {
    override fun invoke() {
        tagUsersVM.selectUsers()
    }
}
