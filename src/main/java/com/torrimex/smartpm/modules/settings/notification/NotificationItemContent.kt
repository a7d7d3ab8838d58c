/*
 * Supplies a lazy-list item lambda that renders NotificationItemCard for the Int it receives.
 */
package com.torrimex.smartpm.modules.settings.notification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

val notificationItemContent: @Composable LazyItemScope.(Int) -> Unit
    get() = {
        NotificationItemCard(it)
    }
