/*
 * Sets up app-wide services at start and keeps a status-bar warning in step with the device's
 * battery saver state. onCreate starts logging and the work manager, registers
 * powerSaverChangeReceiver for battery saver broadcasts, starts Firebase and, on API 26 and up,
 * creates the FCM channel. Each broadcast runs checkPowerSaverMode, which cancels any notification
 * with id 1251 and posts it again through displayNotifications only while battery saver is on. The
 * notification manager, the channel and the builder are cached in fields that these methods share.
 */
package com.torrimex.smartpm

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.service.notification.StatusBarNotification

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.startup.AppInitializer

import com.torrimex.smartpm.logging.AppLogger
import com.torrimex.smartpm.workers.utils.CustomWorkManagerInitializer
import com.google.firebase.FirebaseApp

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

@HiltAndroidApp
class AppController : Hilt_AppController() {
    private val notificationIcon = R.mipmap.ic_launcher
    /**
     * Kept after the first display so the packageName channel is built and registered only once
     * per process.
     */
    private var mChannel: NotificationChannel? = null
    /**
     * Holds the builder of the last posted warning and is cleared to null when that warning is
     * cancelled.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null
    private var pendingIntent: PendingIntent? = null

    @Inject
    lateinit var appLogger: AppLogger

    companion object {
        /**
         * Used only for the channel created in onCreate, while the battery saver warning posts to
         * a separate channel whose id is packageName.
         */
        const val FCM_CHANNEL_ID = "FCM_CHANNEL_ID"
    }

    override fun onCreate() {
        super.onCreate()
        appLogger.installCrashHandler()
        appLogger.logInfo(
            "AppController",
            "App started v2.2 (14)"
        )

        // Manually Initialize workers manager
        AppInitializer.getInstance(this)
            .initializeComponent(CustomWorkManagerInitializer::class.java)

        // Register receiver that handles Power Saving change events
        val filter = IntentFilter()
        // This is the platform broadcast for battery saver changes, so the receiver runs each time
        // the mode is switched on or off.
        filter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED")
        registerReceiver(powerSaverChangeReceiver, filter)

        FirebaseApp.initializeApp(this)


        // Create an Android Notification Channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val channel =
                NotificationChannel(FCM_CHANNEL_ID, "FCM_Channel", NotificationManager.IMPORTANCE_HIGH)

            val mNotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Property initializers run while the object is built, before onCreate, so this receiver
     * already exists when onCreate registers it.
     */
    val powerSaverChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkPowerSaverMode(context)
        }
    }

    private fun checkPowerSaverMode(context: Context?) {
        val pm = context?.getSystemService(Context.POWER_SERVICE) as PowerManager
        deleteIfAlreadyExists()
        // When the mode is switched off, the cancel above is the only effect, so the warning
        // disappears and is not shown again.
        if (pm.isPowerSaveMode) {
            displayNotifications()
        }
    }

    /**
     * The default id must stay equal to the 1251 passed to notify below, or this method would no
     * longer find the posted warning.
     */
    private fun deleteIfAlreadyExists(id: String = "1251") {
        val statusBars: Array<StatusBarNotification> =
            notificationManager?.activeNotifications ?: arrayOf()
        for (statusBar in statusBars) {
            // The id string is parsed on each pass, so an id that is not a number would throw
            // NumberFormatException here.
            if (statusBar.id == id.toInt()) {
                notificationManager?.cancel(id.toInt())
                notificationBuilder = null
            }
        }
    }

    private fun displayNotifications(
        title: String = "Smart Pm Power Saver On",
        body: String = "Your Images will not upload in background if your power saver mode is ON"
    ) {
        // Fetched on first use and kept, so later calls to deleteIfAlreadyExists can read the
        // active notifications through it.
        if (notificationManager == null) {
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }

        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Build notification based on the current API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Because the channel is cached, the title and body of later calls do not change the
            // name and description it was created with.
            if (mChannel == null) {
                mChannel = NotificationChannel(packageName, title, NotificationManager.IMPORTANCE_HIGH)
                mChannel?.description = body
                mChannel?.enableVibration(true)

                //Set sound while creating channel
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                mChannel?.setSound(defaultSoundUri, audioAttributes)
                notificationManager!!.createNotificationChannel(mChannel!!)
            }

            // The channel id here must match the id of the channel created above, which is
            // packageName.
            notificationBuilder = NotificationCompat.Builder(
                this, packageName
            )
            notificationBuilder?.setContentTitle(title)
            notificationBuilder?.setSmallIcon(notificationIcon)
            notificationBuilder?.setContentText(body)
            notificationBuilder?.setAutoCancel(true)
            notificationBuilder?.setDefaults(Notification.DEFAULT_ALL)
            notificationBuilder?.priority = NotificationCompat.PRIORITY_MAX
            notificationBuilder?.setCategory(NotificationCompat.CATEGORY_MESSAGE)
            notificationBuilder?.setSound(defaultSoundUri)
            notificationBuilder?.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            notificationBuilder?.setContentIntent(pendingIntent)
            // Posting again with the same id 1251 replaces any warning still shown, so there is
            // never more than one.
            notificationManager!!.notify(1251, notificationBuilder?.build())
        } else {
            // Below API 26 the channel id given to NotificationCompat is not used. Only this
            // branch sets a colour and a big text style.
            notificationBuilder = NotificationCompat.Builder(
                this, packageName
            )
            notificationBuilder?.setContentTitle(title)
            notificationBuilder?.setContentText(body)
            notificationBuilder?.setAutoCancel(true)
            notificationBuilder?.setColor(
                ContextCompat.getColor(
                    baseContext,
                    R.color.purple_700
                )
            )
            notificationBuilder?.setSound(defaultSoundUri)
            notificationBuilder?.setSmallIcon(notificationIcon)
            notificationBuilder?.setContentIntent(pendingIntent)
            notificationBuilder?.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            notificationBuilder?.setDefaults(Notification.DEFAULT_ALL)
            notificationBuilder?.priority = NotificationCompat.PRIORITY_MAX
            notificationBuilder?.setCategory(NotificationCompat.CATEGORY_MESSAGE)

            //Set big text style.
            val bigStyle = NotificationCompat.BigTextStyle()
            bigStyle.setBigContentTitle(title)
            bigStyle.bigText(body)
            // The big text style lets the full body be read when the notification is expanded.
            notificationBuilder?.setStyle(bigStyle)
            notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager?.notify(1251, notificationBuilder?.build())
        }
    }
}
