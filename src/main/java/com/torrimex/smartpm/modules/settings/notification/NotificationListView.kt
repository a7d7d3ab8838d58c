/*
 * Notification list screen. The cards come from NotificationListVM's list, with the navigation bar
 * as the first lazy item and a "No notifications" line when the list is empty. Each card is looked
 * up by index through NotificationItemCard, which gets the view model from hiltViewModel. That is
 * the same instance only while both are in the same back stack entry. Delete buttons pass that
 * index back to the view model.
 */
package com.torrimex.smartpm.modules.settings.notification

import android.app.Notification
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun NotificationListView(navController: NavHostController, vm: NotificationListVM = hiltViewModel()) {
    // This runs on every recomposition, not once, and passes the same controller each time.
    vm.setNavController(navController)
    Scaffold(topBar = { MainTopBar(vm) }, content = {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            state = rememberLazyListState(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                NavigationBar(vm, navController) {}
            }
            // With an empty list, items below adds nothing, so this line is the only content after
            // the navigation bar.
            if (vm.notifications.isEmpty()) {
                item {
                    Text(text = "No notifications", color = Color.Gray, modifier = Modifier.padding(top = 20.dp))
                }
            }
            // One card per notification, found by its index in the view model's list.
            items(vm.notifications.size, key = { vm.notifications[it].key }, itemContent = notificationItemContent)
        }
    })
}

/**
 * Card of the notification at [index] in the view model's list, with a button that deletes it.
 * The view model is the screen's own (same back stack entry).
 */
@Composable
fun NotificationItemCard(index: Int, vm: NotificationListVM = hiltViewModel()) {
    // getOrNull makes an index that is out of range draw nothing instead of throwing. That can
    // happen when the list shrinks after a delete while an old index is still being composed.
    val item = vm.notifications.getOrNull(index) ?: return
    val extras = item.notification.extras
    // postTime is epoch milliseconds. The pattern is 12-hour with an AM/PM marker in the device
    // locale, so 14:05 shows as "02:05 PM".
    val time = SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.getDefault()).format(Date(item.postTime))
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
        elevation = 2.dp
    ) {
        Row(
            modifier = Modifier.padding(start = 15.dp, top = 10.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the text column all the width the delete button leaves.
            Column(modifier = Modifier.weight(1f)) {
                // Title and body come from the notification's extras. A missing one becomes an
                // empty string, so a card can show blank lines.
                Text(
                    text = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: "",
                    style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold)
                )
                Text(
                    text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: "",
                    style = TextStyle(fontSize = 15.sp)
                )
                Text(text = time, style = TextStyle(color = Color.Gray, fontSize = 12.sp))
            }
            // The delete uses the index captured at composition, that is, the card's position in
            // the list when it was drawn.
            IconButton(onClick = { vm.deleteNotification(index) }, content = notificationDeleteIcon)
        }
    }
}
