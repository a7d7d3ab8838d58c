/*
 * Shows a tab item's title on one line, ending in an ellipsis when it is too long to fit.
 */
package com.torrimex.smartpm.modules.users

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.torrimex.smartpm.models.local_models.TagUsersTabItem

@Composable
fun TabTitle(item: TagUsersTabItem) {
    Text(
        text = item.title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
