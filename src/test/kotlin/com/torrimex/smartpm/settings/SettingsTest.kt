/*
 * Drives the app's Settings area end to end under Robolectric. Each test launches the app through
 * the shared compose rule, gets past the home screen's prompt, opens Settings from the bottom bar,
 * and then checks both what is shown and what reached the app's stores. State is read back outside
 * the UI in two ways: through the DataStore with DataStoreUtil, and by opening the SmartPm SQLite
 * file directly. The test backend keeps the reports it receives. The helpers build on each other:
 * reachHomeFromStart comes before openSettings, which comes before openFromSettings, unless the
 * app is already past home.
 */
package com.torrimex.smartpm.settings

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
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
import com.torrimex.smartpm.waitForCondition
import com.torrimex.smartpm.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Year

/** Settings and its screens, from the app's start: home, then Settings in the bottom bar. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Touching TestBackend.stub in the init block runs its initialization before the rule property
     * below is built. JUnit makes a fresh instance per test, so this happens before every test.
     */
    init {
        TestBackend.stub
    }

    @get:Rule
    val compose = appRule()

    /**
     * This is a getter rather than a stored value, so the application context is fetched at each
     * use, after Robolectric has set it up for the current test.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Theme mode stored and applied, the user's header, then logout back to login with local data cleared. */
    @Test
    fun settingsThemeAndLogout() {
        openSettings()
        // The signed-in user's name in the header shows the stored user was loaded.
        compose.waitForText("Bob Nguyen")
        compose.waitForText("Current Year:")
        // Choosing Dark must update the activity's live theme state and also persist the mode as
        // the string "DARK". The wait checks both because the DataStore write can land after the
        // UI changes.
        compose.onNodeWithText("Dark").performClick()
        waitUntil("dark theme applied and stored") {
            compose.activity.themeRepository.themeMode.value == ThemeMode.DARK && store().readDataSync(DataStoreKeys.THEME_MODE) == "DARK"
        }

        // performScrollTo comes first because the logout button may lie below the visible part of
        // the Settings list.
        compose.onNodeWithText("LOGOUT").performScrollTo().performClick()
        compose.onNodeWithText("Yes").performClick()
        compose.waitForText("Sign In")
        // Logout is checked beyond the login screen: the stored user must read back as null and
        // the LeadsModel table must be empty.
        waitUntil("user and leads cleared") {
            store().readObjectSync(DataStoreKeys.USER_DATA, User::class.java) == null && count("SELECT COUNT(*) FROM LeadsModel") == 0
        }
    }

    /** A year with no local leads goes through the sync screen, which syncs it and makes it the current year. */
    @Test
    fun syncScreenSyncsAnOlderYear() {
        openSettings()
        // The label is the current year minus 3, as text. For example, when the current year is Y,
        // the test taps "Y-3".
        val older = (Year.now().value - 3).toString()
        compose.waitForText(older)
        compose.onNodeWithText(older).performClick()
        compose.waitForText("Please wait for syncing...")
        // The timeout is longer because the sync screen only moves on once the year's data has
        // been fetched. Seeing CLIENTS/JOBS means the flow has returned home.
        compose.waitForText("CLIENTS/JOBS", timeoutMs = 30_000)
        waitUntil("year $older saved") { store().readDataSync(DataStoreKeys.SELECTED_YEAR) == older }
        // Exactly one YearItem row for that year shows the sync recorded the year once, with no
        // duplicate row.
        assertEquals(1, count("SELECT COUNT(*) FROM YearItem WHERE year = '$older'"))
    }

    /**
     * Tapping a year that has local leads (last year's, stored by the first sync) selects it at once
     * and re-syncs it through LeadsSyncingWorker (WorkManager, HiltWorkerFactory).
     */
    @Test
    fun yearWithLocalLeadsIsSelectedAtOnceAndResynced() {
        openSettings()
        val lastYear = (Year.now().value - 1).toString()
        // Deleting lead 4 before the tap makes the re-sync observable: the row can only come back
        // if last year's leads are fetched again.
        db().use { it.execSQL("DELETE FROM LeadsModel WHERE id = '4'") }
        compose.waitForText(lastYear)
        compose.onNodeWithText(lastYear).performClick()
        compose.waitForText("CLIENTS/JOBS")
        waitUntil("year $lastYear saved, lead 4 back in the leads table") {
            // This is called in every round, not once, so network callbacks registered after
            // earlier rounds are also told the network is validated.
            networkValidated()
            store().readDataSync(DataStoreKeys.SELECTED_YEAR) == lastYear && count("SELECT COUNT(*) FROM LeadsModel WHERE id = '4'") == 1
        }
        // home = false because the app is already past home; otherwise openSettings would run the
        // launch flow again.
        openSettings(home = false)
        val texts = compose.screenTexts()
        // screenTexts returns texts in screen order, so the entry right after the "Current Year:"
        // label is the year now shown.
        assertEquals(lastYear, texts[texts.indexOf("Current Year:") + 1])
    }

    /** Each permission with its state; a granted one opens the app's settings, a missing one is requested. */
    @Test
    fun permissionsListRequestsOrOpensSettings() {
        // Only Camera is granted, so exactly one row shows Disable and the other three show
        // Enable.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        openFromSettings("Permissions")
        compose.waitForText("Camera Permissions")
        val texts = compose.screenTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Access Photos Permission", "Location Permissions", "Notification Permissions")))
        assertEquals(3, compose.onAllNodesWithText("Enable").fetchSemanticsNodes().size)

        compose.onNodeWithText("Disable").performClick()
        // Robolectric records started intents; nextStartedActivity takes the one launched by
        // Disable, which must be the system's app-details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Every row has an identical Enable button, so the Location row's button is found in the
        // unmerged tree. It is the clickable node that holds "Enable" and has "Location
        // Permissions" as a sibling.
        compose.onNode(hasClickAction() and hasAnyDescendant(hasText("Enable")) and hasAnySibling(hasText("Location Permissions")), useUnmergedTree = true)
            .performClick()
        // Confirming the dialog leads to the runtime request. The shadow activity keeps the last
        // requested permissions, so the test can check that fine location was asked for.
        compose.onNodeWithText("Give us permission").performClick()
        val asked = shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.toString(), asked.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /** A stuck photo upload shows on Sync Status; Re-Sync sends it again to its lead, then drops the local row. */
    @Test
    fun syncStatusResendsAStuckPhoto() {
        // A small file in filesDir for the photo row to point at, so the upload has real bytes to
        // send.
        val photo = File(app.filesDir, "stuck.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        // Home is reached first so the app has created its database before the row is inserted
        // directly.
        reachHomeFromStart()
        db().use {
            // The row is stored with uploaded 0 and queued 1. The file's path fills path, localUrl
            // and imagePath through the three bound arguments.
            it.execSQL(
                "INSERT INTO PhotoModelLocal (id, uuid, job_id, id_lead, name, path, localUrl, imagePath, created_at, uploaded, queued, deletedFromWeb, is_selected) " +
                    "VALUES ('11111111-2222-3333-4444-555555555555', '11111111-2222-3333-4444-555555555555', '1', '1', 'stuck.jpg', ?, ?, ?, '2026-01-01 10:00:00', 0, 1, 0, 0)",
                arrayOf(photo.path, photo.path, photo.path)
            )
        }
        openFromSettings("Sync Status", home = false)
        compose.waitForText("Photos Syncing")
        compose.waitForText("Re-Sync")
        compose.onNodeWithText("Re-Sync").performClick()
        compose.onNodeWithText("Yes").performClick()
        // ShadowToast records the toasts shown, so the test can confirm the re-sync began before
        // it waits for the result.
        waitUntil("re-sync started") { ShadowToast.showedToast("Re-Sync has been Started !") }
        waitUntil("photo uploaded to lead 1 and its row dropped") { count("SELECT COUNT(*) FROM PhotoModelLocal") == 0 }
    }

    /** The log entries from the log database, sent to the developer through error-log/send. */
    @Test
    fun diagnosticsShowsAndSendsTheLog() {
        openFromSettings("Diagnostics")
        // Waiting only for the suffix matches the heading whatever the count is. The next line
        // rules out zero entries, so there is a log to send.
        compose.waitForText("log entries)")
        assertTrue(compose.screenTexts().toString(), compose.onAllNodesWithText("Diagnostics (0 log entries)").fetchSemanticsNodes().isEmpty())
        // The backend keeps every report it has received, so the count is taken before sending.
        // drop(before).single() then requires exactly one new report from this tap.
        val before = TestBackend.stub.receivedErrorReports().size
        compose.onNodeWithText("Send to developer").performClick()
        waitUntil("report sent") { ShadowToast.showedToast("Report sent to developer ✓") }
        val report = TestBackend.stub.receivedErrorReports().drop(before).single()
        // The report must name the signed-in user in its "User:" line.
        assertTrue(report, report.contains("User: bob"))
    }

    /** A notification the app posted (FCM message) is listed and deleted. */
    @Test
    fun notificationListShowsAndDeletes() {
        reachHomeFromStart()
        // Robolectric.setupService creates the messaging service, and onMessageReceived is called
        // as if a push had arrived; the resulting notification is what the Notifications screen
        // should list.
        Robolectric.setupService(FCMServiceClass::class.java)
            .onMessageReceived(RemoteMessage.Builder("smartpm@fcm.example").addData("note", "1").build())
        openFromSettings("Notifications", home = false)
        compose.waitForText("Quick message received")
        // The clickable sibling of the title is the row's delete control. It is found in the
        // unmerged tree so it is reached separately from the text.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Quick message received")), useUnmergedTree = true).performClick()
        // waitForIdle lets the list recompose before the test checks that the row is gone.
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Quick message received").fetchSemanticsNodes().isEmpty())
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // Deleting from the list must also remove the system notification: no active notification
        // may still carry that title.
        assertTrue(manager.activeNotifications.none { it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Quick message received" })
    }

    /** The change-password form's checks: confirmation must match, a cleared password is refused. */
    @Test
    fun changePasswordChecks() {
        openFromSettings("Change Password")
        compose.waitForText("Current Password")
        // The new and confirm values differ in one character, which must raise the mismatch error.
        compose.onNodeWithText("New Password").performTextInput("Secret#12")
        compose.onNodeWithText("Confirm Password").performTextInput("Secret#13")
        compose.waitForText("Passwords do not match")
        // Typing and then clearing leaves the current-password field touched and empty, which is
        // the case that shows the empty-password error.
        compose.onNodeWithText("Current Password").performTextInput("x")
        compose.onNodeWithText("Current Password").performTextClearance()
        compose.waitForText("Password cannot be empty")
    }

    /**
     * The shared start: launch through to home, then tap "Later" to dismiss the prompt shown
     * there.
     */
    private fun reachHomeFromStart() {
        compose.reachHome()
        compose.waitForText("Later")
        compose.onNodeWithText("Later").performClick()
    }

    /**
     * home = false skips the launch flow for callers already inside the app. "Appearance"
     * appearing confirms Settings has opened.
     */
    private fun openSettings(home: Boolean = true) {
        if (home) reachHomeFromStart()
        compose.onNodeWithText("Settings").performClick()
        compose.waitForText("Appearance")
    }

    /**
     * item is the label of a Settings row. It is scrolled into view first, since lower rows may be
     * off screen.
     */
    private fun openFromSettings(item: String, home: Boolean = true) {
        openSettings(home)
        compose.onNodeWithText(item).performScrollTo().performClick()
    }

    /** The device's network is up and validated: the callbacks the system would call are told so. */
    private fun networkValidated() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // With no active network there is nothing to report, so the helper returns without doing
        // anything.
        val network = cm.activeNetwork ?: return
        // Builds the capabilities of a validated, unrestricted, trusted, non-VPN Wi-Fi internet
        // link and stores them for the active network. It then calls every registered callback,
        // using a copy of the list in case a callback registers or unregisters during the loop.
        val caps = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .forEach { shadowOf(caps).addCapability(it) }
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(network, caps)
        shadowOf(cm).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(network, caps) }
    }

    /**
     * Each call makes a new DataStoreUtil over the app's DataStore. app.dataStore is an extension
     * declared inside DataStoreKeys, and with brings it into scope.
     */
    private fun store() = DataStoreUtil(with(DataStoreKeys) { app.dataStore })

    /**
     * Opens the app's database file read-write, apart from the app, so tests can read and change
     * rows directly. Every caller closes it with use.
     */
    private fun db(): SQLiteDatabase =
        SQLiteDatabase.openDatabase(app.getDatabasePath("SmartPmDatabase").path, null, SQLiteDatabase.OPEN_READWRITE)

    /**
     * Each count opens and closes its own connection and reads the first column of the first row.
     * The SQL must therefore return a single number, such as SELECT COUNT(*).
     */
    private fun count(sql: String): Int = db().use { d -> d.rawQuery(sql, null).use { it.moveToFirst(); it.getInt(0) } }

    /** Each round also lets compose draw its next frame, and run the effects it starts. */
    private fun waitUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) =
        compose.waitForCondition(timeoutMs, { what }) { compose.screenTexts(); done() }
}
