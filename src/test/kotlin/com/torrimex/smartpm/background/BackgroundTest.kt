/*
 * Drives the app under Robolectric through its background paths: a push token handed over before
 * sign-in, data messages, power-save mode changes, an uncaught crash, and a token that the server
 * no longer accepts. Each test injects a system event through a shadow or a direct service call,
 * then reads back notifications, WorkManager state, DataStore or the screen. Progress depends on
 * the main looper being pumped, either by the compose rule's waits or by idle, because receivers,
 * workers and network replies are only delivered while it runs.
 */
package com.torrimex.smartpm.background

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.PowerManager
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.google.firebase.messaging.RemoteMessage
import com.torrimex.smartpm.AppFlows.reachHome
import com.torrimex.smartpm.MainActivity
import com.torrimex.smartpm.TestBackend
import com.torrimex.smartpm.appRule
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreKeys.dataStore
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.push_notification.FCMServiceClass
import com.torrimex.smartpm.screenTexts
import com.torrimex.smartpm.waitForText
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages, the power-saver notice, the crash log and the logout on an expired token. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    @get:Rule
    val compose = appRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each read takes a fresh shadow of the notification service and sees every
     * notification posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Reads the saved User from the app's DataStore on each access; the expired-token test expects
     * null here once the app has logged out.
     */
    private val storedUser get() = DataStoreUtil(app.dataStore).readObjectSync(DataStoreKeys.USER_DATA, User::class.java)

    /**
     * Advances the main looper's clock in 100 ms steps and sleeps 20 ms of real time after each,
     * giving background threads time to post their results. The default of 300 gives three steps,
     * and any value below 100 gives none.
     */
    private fun idle(ms: Long = 300) {
        repeat((ms / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun aNewPushTokenIsKeptAndSentOnceHomeIsReached() {
        compose.waitForText("Sign In")
        // The token arrives while the login screen shows and no user exists yet, so it has to
        // survive until after sign-in.
        Robolectric.buildService(FCMServiceClass::class.java).create().get().onNewToken("fcm-token-1")
        compose.reachHome()
        // Polls for up to ten seconds, pumping the looper between checks, until the backend
        // records the token for the signed-in account; the assert then reports the last value
        // seen.
        val end = System.currentTimeMillis() + 10_000
        while (TestBackend.stub.fcmTokenOf("bob@torrimex.example") != "fcm-token-1" && System.currentTimeMillis() < end) idle()
        assertEquals("fcm-token-1", TestBackend.stub.fcmTokenOf("bob@torrimex.example"))
    }

    @Test
    fun aDataMessageNotifiesThroughTheDeepLinkOrEnqueuesTheLongRunningWorker() {
        compose.waitForText("Sign In")
        val service = Robolectric.buildService(FCMServiceClass::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm").addData("lead", "42").build())
        val posted = notifications.allNotifications.single()
        // Unwraps the notification's PendingIntent to the Intent it would start, so its deep link
        // and target activity can be checked.
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals("myapp://arbitrary_nested", open.dataString)
        assertEquals(MainActivity::class.java.name, open.component?.className)

        service.onMessageReceived(RemoteMessage.Builder("sender@fcm").addData("isLongRunning", "true").build())
        // get() blocks on WorkManager's future; exactly one job must carry the worker's tag.
        val work = WorkManager.getInstance(app).getWorkInfosByTag("unnamed.MyLongRunningWorker").get()
        assertEquals(1, work.size)
        // Still one notification: the long-running message queues work but has posted nothing of
        // its own.
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun thePowerSaverNoticeFollowsPowerSaveMode() {
        compose.waitForText("Sign In")
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        // The shadow only sets the mode; the broadcast is what prompts the app to read it, and
        // idle lets the looper deliver that broadcast.
        power.setIsPowerSaveMode(true)
        app.sendBroadcast(Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        idle()
        val notice = notifications.allNotifications.single()
        assertEquals("Smart Pm Power Saver On", shadowOf(notice).contentTitle)
        power.setIsPowerSaveMode(false)
        app.sendBroadcast(Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        idle()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aCrashAndTheStartAreInTheLogThatDiagnosticsShows() {
        compose.reachHome()
        // The thread dies with an uncaught exception, and join waits until it has, so the default
        // handler has run before the log screen is opened.
        Thread { throw IllegalStateException("boom in a background thread") }.apply { start(); join() }
        compose.onNodeWithText("Settings").performClick()
        compose.waitForText("Diagnostics")
        compose.onNodeWithText("Diagnostics").performScrollTo().performClick()
        compose.waitForText("boom in a background thread")
        compose.waitForText("App started v2.2 (14)")
        assertTrue(compose.screenTexts().any { it.startsWith("[fatal]") && it.endsWith("GLOBAL") })
    }

    @Test
    fun anExpiredTokenCancelsWorkAndReturnsToLogin() {
        compose.reachHome()
        val token = storedUser!!.token!!
        // Logs the token out directly on the backend, so the app keeps a token that the server no
        // longer accepts.
        val conn = URL(TestBackend.stub.baseUrl() + "user/logout").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.setRequestProperty("authorization", token)
        assertEquals(200, conn.responseCode)
        // The connection drops and comes back: home fetches the masters again, with the dead token.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        // toList() iterates over a snapshot, so callbacks that register or unregister while
        // handling onLost or onAvailable cannot disturb the loop.
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onLost(network); it.onAvailable(network) }
        compose.waitForText("Sign In")
        assertNull(storedUser)
        val pending = WorkManager.getInstance(app)
            .getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)).get()
        // Passing the list as the message shows any work still pending when the assertion fails.
        assertTrue(pending.toString(), pending.isEmpty())
    }
}
