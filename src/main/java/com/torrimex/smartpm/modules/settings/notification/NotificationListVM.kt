package com.torrimex.smartpm.modules.settings.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.service.notification.StatusBarNotification

import androidx.compose.runtime.mutableStateListOf

import androidx.lifecycle.SavedStateHandle

import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class NotificationListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    dataStoreUtil: DataStoreUtil
) : BaseViewModel(application,savedStateHandle,dataStoreUtil) {

    private val notificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** The app's notifications now showing in the status bar, newest first. */
    val notifications = mutableStateListOf<StatusBarNotification>()

    /**
     * Sets the screen title through BaseViewModel's shared title state and loads the list. It comes
     * after the properties above, which must be set before it runs.
     */
    init {
        title.value=" Notification List "
        loadNotifications()
    }

    private fun loadNotifications() {
        notifications.clear()
        notifications.addAll(notificationManager.activeNotifications.sortedByDescending { it.postTime })
    }

    /** Removes the notification at [index] from the status bar and from the list. */
    fun deleteNotification(index: Int) {
        val item = notifications.getOrNull(index) ?: return
        notificationManager.cancel(item.tag, item.id)
        notifications.removeAt(index)
    }
}
