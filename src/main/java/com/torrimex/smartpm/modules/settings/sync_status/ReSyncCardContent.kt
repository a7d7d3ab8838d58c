/*
 * Renders the inside of the Re-Sync card as one row: a "Photos Syncing" title that takes the spare
 * width, then trailing controls driven by the view model's photosSynced flow. The view model and
 * dialog flag come from ReSyncCardItem and go unchanged to ReSyncButtonClick. A button tap
 * therefore either alerts through the view model or raises the dialog whose visibility the caller
 * owns. This class only reads the flow and never writes to the view model itself.
 */
package com.torrimex.smartpm.modules.settings.sync_status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.R

/**
 * The trailing controls switch on photosSynced: a check icon while it is true, and otherwise the
 * Re-Sync button and a progress indicator.
 */
internal class ReSyncCardContent(
    private val syncStatusVM: SyncStatusVM,
    private val showReSyncDialog: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The row fills the card's content area and centres its children vertically, and the 10 dp
        // side padding keeps them off the border.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // Weight 1f gives the title all the width the trailing controls leave, which pushes
            // the icon or the button to the right edge.
            Text(
                text = "Photos Syncing",
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // Collecting the flow as state makes this row recompose whenever photosSynced changes.
            val photosSynced = syncStatusVM.photosSynced.collectAsState()
            if (photosSynced.value) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = colorResource(id = R.color.purple_700)
                )
            } else {
                // The handler filters the database list only when tapped, so it sees the list as
                // it is at that moment rather than at composition.
                Button(
                    onClick = ReSyncButtonClick(syncStatusVM, showReSyncDialog),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 7.dp)
                        .height(35.dp)
                ) {
                    Text(
                        text = "Re-Sync",
                        style = MaterialTheme.typography.body2
                    )
                }
                // The spinner shows next to the button for as long as photosSynced is false,
                // whether or not a re-sync was started.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .width(23.dp)
                        .height(23.dp),
                    color = colorResource(id = R.color.purple_700),
                    strokeWidth = 2.dp
                )
            }
        }
    }
}
