/*
 * Builds one LazyColumn item: a bordered card that holds the location permission row. The view
 * model, context and askPermissions state are passed straight to PermissionLocationBoxContent,
 * which reads the location flag and handles the button click.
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
 * Item body for a LazyColumn: the location permission card. It is invoked with the item's scope
 * as the explicit parameter.
 */
class PermissionItemContent(
    private val vm: PermissionListVM,
    private val context: Context,
    private val askPermissions: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(list: LazyItemScope) {

        // Padding comes after height in the modifier chain, so the card draws as a 60dp surface
        // under a 20dp gap inside the 80dp slot.
        Card(
            Modifier.fillMaxWidth().height(80.dp).padding(top = 20.dp).clickable(
                onClick = NoOpClick
            ),
            border = BorderStroke(1.dp, MaterialTheme.colors.primary),
            elevation = 2.dp
        ) {

            // A new content object is built on each recomposition and called at once; it keeps no
            // state of its own.
            PermissionLocationBoxContent(vm, context, askPermissions)()
        }
    }
}
