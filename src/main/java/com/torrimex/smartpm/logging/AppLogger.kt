package com.torrimex.smartpm.logging

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.PrintWriter
import java.io.StringWriter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Central logging façade for SmartPM.
 *
 * Every write funnels to three sinks at once:
 *  - logcat (android.util.Log)
 *  - Firebase Crashlytics
 *  - the Room log table
 *
 * It also records breadcrumbs (current screen / action trail) so a crash is
 * preceded by a readable "what was the user doing" trail.
 *
 * Crashlytics is reached through a lazy accessor that is only resolved once;
 * when it can't be obtained, logging degrades to logcat + Room.
 */
@Singleton
class AppLogger @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logDao: LogDao,
) {

    /**
     * SupervisorJob keeps one failed insert from cancelling the scope and every later write.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Resolved lazily; null when FirebaseCrashlytics isn't available.
    private val crashlytics: FirebaseCrashlytics? by lazy {
        // Any exception from getInstance yields null, so all Crashlytics calls are skipped; lazy
        // means this is never retried.
        runCatching { FirebaseCrashlytics.getInstance() }.getOrNull()
    }

    // Current navigation + last action — emitted as a Crashlytics breadcrumb and
    // stored with every row.
    @Volatile private var lastBreadcrumb: String? = null
    @Volatile private var currentScreen: String? = null
    @Volatile private var currentUserId: String? = null

    /** Record a UI/navigation breadcrumb (also sent to Crashlytics). */
    fun setBreadcrumb(message: String) {
        // Stored first so Room rows carry the breadcrumb even when Crashlytics is null.
        lastBreadcrumb = message
        crashlytics?.let {
            it.setCustomKey("breadcrumb", message)
            it.log(message)
        }
    }

    fun setScreen(screen: String?) { currentScreen = screen }
    /**
     * Passing null clears the value; later rows store null.
     */
    fun setUser(userId: String?) { currentUserId = userId }

    fun logInfo(source: String, message: String) = write("info", source, message, null, blocking = false)

    fun logError(source: String, message: String, throwable: Throwable? = null) =
        write("error", source, message, throwable, blocking = false)

    private fun logFatal(source: String, message: String, throwable: Throwable?) =
        write("fatal", source, message, throwable, blocking = true)

    /**
     * Install a global uncaught-exception handler. Every fatal crash is written
     * to logcat, Crashlytics and the Room log table — blocking, because the
     * process is about to be killed and a dropped write would lose the crash.
     */
    fun installCrashHandler() {
        // Captured before replacing so the crash still reaches the earlier handler, which ends the
        // process.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching {
                // runCatching guarantees a logging failure can't stop the hand-off to the previous
                // handler below.
                logFatal("GLOBAL", throwable.message ?: throwable.javaClass.simpleName, throwable)
            }
            previous?.uncaughtException(thread, throwable)
        }
    }

    /**
     * Only "info" goes to Log.i; every other level goes to Log.e with the throwable.
     */
    private fun write(level: String, source: String, message: String, throwable: Throwable?, blocking: Boolean) {
        // 1. logcat
        if (level == "info") Log.i(source, message) else Log.e(source, message, throwable)

        // 2. Crashlytics
        crashlytics?.let { c ->
            c.log("[$level] $source: $message")
            // Errors without a throwable show up in Crashlytics only as log lines.
            if (throwable != null) c.recordException(throwable)
        }

        // 3. Room (capped)
        val entry = LogEntry(
            timestamp = System.currentTimeMillis(),
            level = level,
            source = source,
            message = message,
            stackTrace = throwable?.let { stackTraceToStringSafe(it) },
            breadcrumb = lastBreadcrumb,
            screen = currentScreen,
            userId = currentUserId,
            appVersion = "2.2",
            buildNumber = 14,
            osVersion = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
            deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}",
            networkState = networkState(),
        )
        if (blocking) {
            // Fatal path: time-boxed synchronous write so it is stored before the
            // process dies, but never blocks forever.
            runCatching {
                // After 800 ms withTimeoutOrNull abandons the insert, and runCatching swallows
                // database errors, so the crash handler always continues.
                runBlocking { withTimeoutOrNull(800) { logDao.insert(entry); trim() } }
            }
        } else {
            scope.launch {
                // Failures are swallowed; callers never see logging exceptions.
                runCatching { logDao.insert(entry); trim() }
            }
        }
    }

    // Trim only every N inserts instead of after every write.
    private var insertsSinceTrim = 0

    private suspend fun trim() {
        // Trims on every 25th insert, so the table can briefly hold 325 rows (300 + 25) before
        // trimming back to 300.
        val due = synchronized(this) {
            if (++insertsSinceTrim < 25) false else { insertsSinceTrim = 0; true }
        }
        if (!due) return
        runCatching { logDao.trimTo(MAX_ENTRIES) }
    }

    /**
     * Capped at 8,000 characters; if printing the trace throws, falls back to
     * throwable.toString().
     */
    private fun stackTraceToStringSafe(throwable: Throwable): String = runCatching {
        StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }
            .toString()
            .take(8_000) // cap huge traces
    }.getOrElse { throwable.toString() }

    private fun networkState(): String = runCatching {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network or no capabilities is reported as "offline".
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "offline"
        // Wifi is checked first, so a network that has both wifi and cellular reports "wifi".
        when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "online"
        }
    }.getOrElse { "unknown" }

    companion object {
        /**
         * Rows kept after each trim; getRecent's default of 300 reads the whole table.
         */
        const val MAX_ENTRIES = 300
    }
}
