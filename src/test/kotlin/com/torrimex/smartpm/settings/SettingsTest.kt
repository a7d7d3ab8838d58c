package com.torrimex.smartpm.settings

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.torrimex.smartpm.AppFlows.reachHome
import com.torrimex.smartpm.TestBackend
import com.torrimex.smartpm.appRule
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.push_notification.FCMServiceClass
import com.torrimex.smartpm.screenTexts
import com.torrimex.smartpm.ui.theme.ThemeMode
import com.torrimex.smartpm.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.Year

/** Settings and its screens, from the app's start: home, then Settings in the bottom bar. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    init {
        TestBackend.stub
        // As on a device, the app runs in its main process (named after the package): WorkManager
        // runs work only there.
        ShadowApplication.setProcessName(ApplicationProvider.getApplicationContext<Application>().packageName)
    }

    @get:Rule
    val compose = appRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val thisYear = Year.now().value.toString()

    /** Theme mode stored and applied, the user's header, then logout back to login with local data cleared. */
    @Test
    fun settingsThemeAndLogout() {
        openSettings()
        compose.waitForText("Bob Nguyen")
        compose.waitForText("Current Year:")
        compose.onNodeWithText("Dark").performClick()
        waitUntil("dark theme applied and stored") {
            compose.activity.themeRepository.themeMode.value == ThemeMode.DARK && store().readDataSync(DataStoreKeys.THEME_MODE) == "DARK"
        }

        compose.onNodeWithText("LOGOUT").performScrollTo().performClick()
        compose.onNodeWithText("Yes").performClick()
        compose.waitForText("Sign In")
        waitUntil("user and leads cleared") {
            store().readObjectSync(DataStoreKeys.USER_DATA, User::class.java) == null && count("SELECT COUNT(*) FROM LeadsModel") == 0
        }
    }

    /** Each permission with its state; a granted one opens the app's settings, a missing one is requested. */
    @Test
    fun permissionsListRequestsOrOpensSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        openFromSettings("Permissions")
        compose.waitForText("Camera Permissions")
        val texts = compose.screenTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Access Photos Permission", "Location Permissions", "Notification Permissions")))
        assertEquals(3, compose.onAllNodesWithText("Enable").fetchSemanticsNodes().size)

        compose.onNodeWithText("Disable").performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)

        compose.onNode(hasClickAction() and hasAnyDescendant(hasText("Enable")) and hasAnySibling(hasText("Location Permissions")), useUnmergedTree = true)
            .performClick()
        compose.onNodeWithText("Give us permission").performClick()
        val asked = shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.toString(), asked.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /** A notification the app posted (FCM message) is listed and deleted. */
    @Test
    fun notificationListShowsAndDeletes() {
        reachHomeFromStart()
        Robolectric.setupService(FCMServiceClass::class.java)
            .onMessageReceived(RemoteMessage.Builder("smartpm@fcm.example").addData("note", "1").build())
        openFromSettings("Notifications", home = false)
        compose.waitForText("Quick message received")
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Quick message received")), useUnmergedTree = true).performClick()
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Quick message received").fetchSemanticsNodes().isEmpty())
        val manager = app.getSystemService(NotificationManager::class.java)!!
        assertTrue(manager.activeNotifications.none { it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Quick message received" })
    }

    /** The change-password form's checks: confirmation must match, a cleared password is refused. */
    @Test
    fun changePasswordChecks() {
        openFromSettings("Change Password")
        compose.waitForText("Current Password")
        compose.onNodeWithText("New Password").performTextInput("Secret#12")
        compose.onNodeWithText("Confirm Password").performTextInput("Secret#13")
        compose.waitForText("Passwords do not match")
        compose.onNodeWithText("Current Password").performTextInput("x")
        compose.onNodeWithText("Current Password").performTextClearance()
        compose.waitForText("Password cannot be empty")
    }

    private fun reachHomeFromStart() {
        compose.reachHome()
        compose.waitForText("Later")
        compose.onNodeWithText("Later").performClick()
    }

    private fun openSettings(home: Boolean = true) {
        if (home) reachHomeFromStart()
        compose.onNodeWithText("Settings").performClick()
        compose.waitForText("Appearance")
    }

    private fun openFromSettings(item: String, home: Boolean = true) {
        openSettings(home)
        compose.onNodeWithText(item).performScrollTo().performClick()
    }

    /** The device's network is up and validated: the callbacks the system would call are told so. */
    private fun networkValidated() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork ?: return
        val caps = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .forEach { shadowOf(caps).addCapability(it) }
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(network, caps)
        shadowOf(cm).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(network, caps) }
    }

    private fun store() = DataStoreUtil(with(DataStoreKeys) { app.dataStore })

    private fun db(): SQLiteDatabase =
        SQLiteDatabase.openDatabase(app.getDatabasePath("SmartPmDatabase").path, null, SQLiteDatabase.OPEN_READWRITE)

    private fun count(sql: String): Int = db().use { d -> d.rawQuery(sql, null).use { it.moveToFirst(); it.getInt(0) } }

    private fun waitUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) {
                "$what did not happen; latest toast: ${ShadowToast.getTextOfLatestToast()} of ${ShadowToast.shownToastCount()}; the screen shows: ${compose.screenTexts()}"
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
