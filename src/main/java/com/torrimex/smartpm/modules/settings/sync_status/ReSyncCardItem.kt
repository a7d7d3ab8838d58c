/*
 * Wraps the Re-Sync content in a bordered card that forms one lazy list item. The view model and
 * dialog flag pass straight through to ReSyncCardContent.
 */
package com.torrimex.smartpm.modules.settings.sync_status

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

internal class ReSyncCardItem(
    private val syncStatusVM: SyncStatusVM,
    private val showReSyncDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Height 80 dp is applied before the 20 dp top padding, so the padding comes out of the
        // 80. That leaves a 60 dp card body with a 20 dp gap above it. The card is clickable, so
        // taps still show indication but have no effect.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(top = 20.dp)
                .clickable(
                    onClick = CardOnClick
                ),
            border = BorderStroke(
                1.dp,
                color = MaterialTheme.colors.primary
            ),
            elevation = 2.dp,
            content = { ReSyncCardContent(syncStatusVM, showReSyncDialog)() }
        )
    }
}
