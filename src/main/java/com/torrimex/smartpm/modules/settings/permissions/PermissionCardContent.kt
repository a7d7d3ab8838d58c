/*
 * Draws one permission card as a bordered Material card and fills it with the camera permission
 * box. It passes the view model, context and askPermissions flag on unchanged, so the box's button
 * and its click action share the same state.
 */
package com.torrimex.smartpm.modules.settings.permissions

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Card content for a permission card.
 */
class PermissionCardContent (private val vm: PermissionListVM, private val context: Context, private val askPermissions : MutableState<Boolean>) {
    /**
     * Takes a LazyItemScope, so it is meant to be called from a lazy list item's content.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
            // The top padding sits inside the 80dp height, so the visible card is 60dp tall. A
            // click on the card itself runs EmptyAction and does nothing; only the inner button
            // acts.
            Card(
                Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(top = 20.dp)
                    .clickable(onClick = EmptyAction),
                border = BorderStroke(1.dp,color = MaterialTheme.colors.primary),
                elevation = 2.dp,
                content = { CameraPermissionBoxContent(vm, context, askPermissions)() }
            )
    }
}
