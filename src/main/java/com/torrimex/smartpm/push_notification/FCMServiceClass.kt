/*
 * Receives Firebase Cloud Messaging callbacks. It saves each new token to the app's DataStore. For
 * a message whose data map is non-empty, it either enqueues a WorkManager job or posts a fixed
 * local notification, depending on one data entry. Two notification builders are present. One
 * creates its channel and manager on every call. The other keeps the channel, manager and
 * PendingIntent in fields, so its channel is registered only once per service instance.
 */
package com.torrimex.smartpm.push_notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.torrimex.smartpm.MainActivity
import com.torrimex.smartpm.R
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import me.leolin.shortcutbadger.ShortcutBadger

import unnamed.MyLongRunningWorker

class FCMServiceClass : FirebaseMessagingService() {

    /**
     * Set lazily by displayNotifications on API 26 and later; once non-null, later calls skip
     * creating and configuring the channel.
     */
    private var mChannel: NotificationChannel? = null
    /**
     * Filled only by displayNotifications; sendNotification uses its own local manager instead.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Overwritten by each displayNotifications call with the back-stack intent used as the content
     * action.
     */
    private var pendingIntent: PendingIntent? = null
    /**
     * Called when a token is issued or refreshed; the log and the saved FCM_TOKEN value always
     * hold the latest token, replacing any earlier one.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.i("FCM_TOKEN", token)
        // Kept where LoginVM keeps the fetched token; HomeVM sends it by user/set-fcm-token.
        DataStoreUtil(with(DataStoreKeys) { applicationContext.dataStore }).saveData(DataStoreKeys.FCM_TOKEN, token)
    }

    /**
     * The super call keeps the library's normal handling of the delivered intent; this override
     * only adds a log line.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        Log.e("FCMServiceClass", "Got it")

    }

    /**
     * Returns the base result unchanged, so behaviour matches not overriding it.
     */
    override fun getStartCommandIntent(originalIntent: Intent): Intent {
        return super.getStartCommandIntent(originalIntent)
    }

    /**
     * A message with an empty data map is only logged here, so a notification-only payload
     * produces no local notification from this method.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.d("FCMServiceClass", "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d("FCMServiceClass", "Message data payload: " + remoteMessage.data)

            if (needsToBeScheduled(remoteMessage)) {
                // For long-running tasks (10 seconds or more) use WorkManager.
                scheduleJob()
            } else {
                // Handle message within 10 seconds
                handleNow()
            }
        }
    }

    // Check if the message needs to be handled as long running or not
    private fun needsToBeScheduled(remoteMessage: RemoteMessage): Boolean {

        // Only the exact string "true" selects scheduling; "TRUE", "1" or a missing key all give
        // false and lead to handleNow.
        return remoteMessage.data["isLongRunning"] == "true"
    }

    // Handling the message within 10 seconds
    private fun handleNow() {
        Log.d("FCMServiceClass", "Handling message within 10 seconds.")
        // No message content is passed on, so every quick message shows the same fixed title and
        // text.
        sendNotification("Quick message received", "This is handled within 10 seconds.")
    }

    // Scheduling message using Work Manager
    private fun scheduleJob() {
        // The worker gets no input data from the message and the request sets no constraints.
        val workRequest = OneTimeWorkRequest.Builder(MyLongRunningWorker::class.java).build()
        WorkManager.getInstance(applicationContext).enqueue(workRequest)
    }

    private fun sendNotification(title: String?, messageBody: String?) {
        // FLAG_ACTIVITY_CLEAR_TOP makes an existing MainActivity come forward and closes the
        // activities above it, instead of stacking a new copy.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("myapp://arbitrary_nested"), this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // FLAG_ONE_SHOT lets the intent be sent only once, and FLAG_IMMUTABLE stops receivers from
        // changing it.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

        // Must match the channel id created below; on API 26 and later a notification naming an
        // unregistered channel is not shown.
        val channelId = "default_channel_id"
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(notificationIcon)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing id keeps the user's settings, so doing this
            // on every notification does not reset them.
            val channel = NotificationChannel(
                channelId,
                "Default Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 1 makes each quick notification replace the previous one instead of adding
        // another.
        notificationManager.notify(1, notificationBuilder.build())


    }

    /**
     * Used as the small icon in both builders and decoded as the large icon in
     * displayNotifications.
     */
    private val notificationIcon: Int =
        R.mipmap.ic_launcher  // Set your notification icon here

    /**
     * The message supplies only notificationCount, falling back to 20 when absent; title and text
     * are fixed strings.
     */
    private fun displayNotifications(message: RemoteMessage) {
        val notification = message.notification
        if (notificationManager == null)
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse("myapp://arbitrary_nested"), applicationContext, MainActivity::class.java)
        // Adds any parent activities declared for MainActivity under it, so Back from the
        // notification target returns through them.
        var stackBuilder = TaskStackBuilder.create(applicationContext)
        stackBuilder.addNextIntentWithParentStack(intent1)
        // Request code 123 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // replaces its extras each time.
        pendingIntent = stackBuilder.getPendingIntent(123,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        /*Create Notification Channel*/
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On API 26 and later, importance, sound and vibration come from the channel, so the
            // builder's priority and sound below do not override them.
            if (mChannel == null) {
                // Create notification channel.
                mChannel =
                    NotificationChannel(packageName, "jkklsjfkjkefjs",
                        NotificationManager.IMPORTANCE_HIGH
                    )

                mChannel!!.setShowBadge(true)
                mChannel!!.description = "okokoko"
                mChannel!!.enableVibration(true)

                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

                mChannel!!.setSound(sound, audioAttributes)

                notificationManager!!.createNotificationChannel(mChannel!!)
            }
            // Uses packageName as the channel id so it matches the channel registered above.
            val notificationBuilder = NotificationCompat.Builder(this, packageName)
            // The fixed id 1251 makes each call replace the earlier notification.
            val notificationId = 1251
            notificationBuilder.setContentTitle("jkklsjfkjkefjs")
                .setSmallIcon(notificationIcon)
                .setContentText("okokoko")
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory("msg")
                .setSound(sound)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        notificationIcon
                    )
                )
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setNumber(message.notification?.notificationCount ?: 20) //set to zero or nothing counter be hidden
                .setContentIntent(pendingIntent)
            notificationManager!!.notify(notificationId, notificationBuilder.build())
        } else {

            // Before API 26 there are no channels; here the builder's priority, sound, defaults
            // and colour decide how the notification behaves.
            val notificationBuilder = NotificationCompat.Builder(this, packageName)

            notificationBuilder.setContentTitle("jkklsjfkjkefjs")
                .setContentText("okokoko")
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(baseContext, R.color.purple_500))
                .setSound(sound)
                .setSmallIcon(notificationIcon)
                .setContentIntent(pendingIntent)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setCategory("msg")
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .setBigContentTitle("jkklsjfkjkefjs")
                        .bigText("okokoko")
                )
                .setNumber(message.notification?.notificationCount ?: 20)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            val notificationId = 1251
            val notification = notificationBuilder.build()
            notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager?.notify(notificationId, notification)
        }
        //Set the number of notifications on your Notification Icon.
        Log.e("satta_fcm", "displayNotifications: ${message.notification?.notificationCount}")
        // The launcher badge is always set to 1, whatever notificationCount the log line above
        // printed.
        ShortcutBadger.applyCount(applicationContext, 1)

    }
}
