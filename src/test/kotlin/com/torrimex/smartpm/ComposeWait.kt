package com.torrimex.smartpm

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.impl.WorkManagerImpl
import com.torrimex.smartpm.workers.utils.CustomWorkManagerInitializer
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.torrimex.smartpm.database.datastore.DataStoreKeys.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.isRoot
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper (with its clock) and the background threads until [text] shows, as a
 * person waits for a screen; fails after [timeoutMs].
 */
fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 15_000) {
    val end = System.currentTimeMillis() + timeoutMs
    while (onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
        check(System.currentTimeMillis() < end) {
            "\"$text\" not shown; latest toast: ${ShadowToast.getTextOfLatestToast()}; the screen shows: ${screenTexts()}"
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/**
 * Runs the main looper and the background threads until [condition] holds, as waitForText does;
 * fails after [timeoutMs], saying [what], the latest toast and the screen's texts.
 */
fun ComposeTestRule.waitForCondition(timeoutMs: Long = 15_000, what: () -> String = { "condition" }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) {
            "${what()} not met; latest toast: ${ShadowToast.getTextOfLatestToast()}; the screen shows: ${screenTexts()}"
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** Waits as [waitForCondition] until the latest toast reads [text]. */
fun ComposeTestRule.waitForToast(text: String, timeoutMs: Long = 15_000) =
    waitForCondition(timeoutMs, { "toast \"$text\"" }) { ShadowToast.getTextOfLatestToast() == text }

/** Every text on the screen (dialogs and popups included), in tree order. */
fun ComposeTestRule.screenTexts(): List<String> {
    val out = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotEmpty()) out += it.text }
        node.children.forEach { walk(it) }
    }
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it) }
    return out
}

/**
 * MainActivity under a compose test rule whose effects (LaunchedEffect, rememberCoroutineScope) run
 * on the main thread, as in the app, rather than on the test's unconfined dispatcher.
 */
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
fun appRule(): AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> {
    // Each test starts from the stand-in's seed, whatever the tests before it changed there.
    TestBackend.use().reset()
    val app = ApplicationProvider.getApplicationContext<Application>()
    // The DataStore is one per process and outlives a test's app: each test starts as a fresh install.
    runBlocking { app.dataStore.edit { it.clear() } }
    // WorkManager is one per process too (an earlier test's app may hold it), and Robolectric names
    // no process, so WorkManager would take this for a secondary one and run no work: name the
    // app's process and start this app's WorkManager with the app's initializer.
    app.applicationInfo.processName = app.packageName
    ShadowApplication.setProcessName(app.packageName)
    // The work an earlier test's app left queued or running stops with that test.
    WorkManagerImpl.getInstance()?.cancelAllWork()
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl.setDelegate(null)
    CustomWorkManagerInitializer().create(app)
    // The phone is online: its network is validated, as WorkManager's network constraint asks.
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = NetworkCapabilities(connectivity.getNetworkCapabilities(connectivity.activeNetwork))
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    return createAndroidComposeRule<MainActivity>(Dispatchers.Main)
}
