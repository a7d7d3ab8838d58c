/*
 * Renders one lazy-list row by taking the TagUser at the given index from the held list and
 * drawing it with UserItem.
 */
package com.torrimex.smartpm.modules.users

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.torrimex.smartpm.models.sub_models.TagUser

class UsersListItemContent(
    private val items: List<TagUser>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the list's bounds, or this lookup throws.
        val tagItem = items[index]
        UserItem(tagItem)
    }
}
