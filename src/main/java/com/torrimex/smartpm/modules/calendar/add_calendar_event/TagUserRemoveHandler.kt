/*
 * Removes the given tagged user from the view model's tagUser list, but only when the callback
 * gets exactly "remove". Any other string does nothing.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import com.torrimex.smartpm.models.sub_models.TagUser

internal class TagUserRemoveHandler(
    private val addEventVM: AddEventVM,
    private val item: TagUser
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it == "remove") {
            addEventVM.tagUser.value.remove(item)
        }
    }
}
