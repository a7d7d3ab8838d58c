/*
 * Backs a log viewer that shows recent stored log entries and can clear them or send them as a
 * text report. To send, it loads the saved user, builds the report on viewModelScope, posts it
 * with the user's token and company code as headers, and reports the outcome through
 * statusMessage. Failures are logged and shown as status text rather than thrown.
 */
package com.torrimex.smartpm.modules.settings.diagnostics

import android.os.Build

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.logging.AppLogger
import com.torrimex.smartpm.logging.LogDao
import com.torrimex.smartpm.logging.LogEntry
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.RetrofitApi

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LogViewerVM @Inject constructor(
    private val logDao: LogDao,
    private val retrofitApi: RetrofitApi,
    private val dataStoreUtil: DataStoreUtil,
    private val appLogger: AppLogger,
) : ViewModel() {

    /**
     * The list stays empty until the DAO first emits, and the query keeps running for 5 s after
     * the last collector leaves, so brief UI gaps do not restart it.
     */
    val logs: StateFlow<List<LogEntry>> =
        logDao.observeRecent(200)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Only this class changes it, which lets sendToDeveloper use it as a guard against overlapping
     * sends.
     */
    var isSending by mutableStateOf(false)
        private set
    var statusMessage by mutableStateOf<String?>(null)

    fun clearStatus() { statusMessage = null }

    fun clearLogs() {
        viewModelScope.launch {
            // runCatching stops a database failure from escaping the coroutine; the failure is
            // logged, and its message, or a fallback, becomes the status.
            statusMessage = runCatching { logDao.clear() }.fold(
                onSuccess = { "Logs cleared" },
                onFailure = {
                    appLogger.logError("LogViewer", "Clear logs failed", it)
                    "Clear failed: ${it.message ?: "database error"}"
                },
            )
        }
    }

    /** Build a plain-text report of recent logs and send it to the developer. */
    fun sendToDeveloper() {
        // This returns at once while a send is in progress, so repeated taps start only one
        // request.
        if (isSending) return
        isSending = true
        // The user may be null; then the ids, token and company code become empty strings in the
        // request and "?" in the report.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { user ->
            viewModelScope.launch {
                val result = runCatching {
                    // This reads up to AppLogger.MAX_ENTRIES entries, which is a separate query
                    // from the 200 shown on screen.
                    val report = buildReport(logDao.getRecent(AppLogger.MAX_ENTRIES), user)
                    val payload: HashMap<String, String> = hashMapOf(
                        "error_log"     to report,
                        "user_id"        to (user?.id ?: ""),
                        "user_name"      to (user?.username ?: ""),
                        "app_version"    to "2.2",
                        "build_number"   to "14",
                        "device_info"    to deviceInfo(),
                    )
                    val headerMap = hashMapOf(
                        "authorization" to (user?.token ?: ""),
                        "company_code"  to (user?.company_code ?: ""),
                    )
                    retrofitApi.sendErrorLog(payload, headerMap)
                }
                // The flag is cleared before the result is examined, so it resets on both success
                // and failure.
                isSending = false
                // Success needs both an HTTP 2xx code and success == true in the body; for
                // example, a 500 with no body gives "Send failed (500)" after trim.
                statusMessage = result.fold(
                    onSuccess = { resp ->
                        val body = resp.body()
                        if (resp.isSuccessful && body?.success == true) "Report sent to developer ✓"
                        else "Send failed (${resp.code()}) ${resp.body()?.message.orEmpty()}".trim()
                    },
                    onFailure = {
                        appLogger.logError("LogViewer", "Send to developer failed", it)
                        "Send failed: ${it.message ?: "network error"}"
                    },
                )
            }
        }
    }

    private fun deviceInfo(): String =
        "${Build.MANUFACTURER} ${Build.MODEL} / Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

    private fun buildReport(entries: List<LogEntry>, user: User?): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // Any level other than exactly "info" counts as an error; for levels error, info and warn,
        // the header reads "Errors: 2 | Info traces: 1".
        val errors = entries.filter { it.level != "info" }
        val infos  = entries.filter { it.level == "info" }
        val sb = StringBuilder()
        sb.appendLine("SmartPM CRM Android — Error Report")
        sb.appendLine("User: ${user?.username ?: "?"} (id ${user?.id ?: "?"}, company ${user?.company_code ?: "?"})")
        sb.appendLine("App: v2.2 (14) | ${deviceInfo()}")
        sb.appendLine("Errors: ${errors.size} | Info traces: ${infos.size}")
        sb.appendLine("=".repeat(48))
        errors.forEachIndexed { i, e ->
            sb.appendLine("Error #${i + 1} [${e.level}] ${sdf.format(Date(e.timestamp))}")
            sb.appendLine("  source: ${e.source}${e.screen?.let { " | screen: $it" } ?: ""}${e.networkState?.let { " | net: $it" } ?: ""}")
            e.breadcrumb?.let { sb.appendLine("  breadcrumb: $it") }
            sb.appendLine("  ${e.message}")
            // Only the first eight lines of a stack trace are kept, and each is indented under its
            // entry.
            e.stackTrace?.lineSequence()?.take(8)?.forEach { sb.appendLine("    $it") }
            sb.appendLine()
        }
        // The info section is left out entirely when there are no info entries.
        if (infos.isNotEmpty()) {
            sb.appendLine("---- INFO TRACE ----")
            infos.forEach { sb.appendLine("[${sdf.format(Date(it.timestamp))}] ${it.source}: ${it.message}") }
        }
        return sb.toString()
    }
}
