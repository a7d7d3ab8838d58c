/*
 * Diagnostics screen over LogViewerVM: it lists the stored log entries and offers Clear and Send
 * buttons. The logs arrive as a flow collected into state, while statusMessage and isSending are
 * read straight from the view model. Clear and send only call into the view model. Their outcome
 * comes back as statusMessage, which the effect shows as a toast and then clears, so the bottom
 * bar needs no result handling of its own.
 */
package com.torrimex.smartpm.modules.settings.diagnostics

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.logging.LogEntry
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun DiagnosticsScreen(navController: NavHostController, vm: LogViewerVM = hiltViewModel()) {
    // The toast needs a Context, taken from the composition.
    val context = LocalContext.current
    // Newest first, as the log database gives them; empty until the first load.
    val logs by vm.logs.collectAsState()

    // Each result of a send or clear is shown once, then cleared.
    LaunchedEffect(vm.statusMessage) {
        // The effect reruns whenever the message changes. Clearing it to null reruns it once with
        // nothing to show. Because of that reset, the same text arriving twice in a row still
        // changes the key and is shown both times.
        vm.statusMessage?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            vm.clearStatus()
        }
    }

    // LogViewerVM is a plain ViewModel, so the bars get no model: no title, back arrow only.
    Scaffold(
        topBar = { MainTopBar(null) },
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Both buttons have weight 1f, so after the 16dp gap they split the row width
                // equally. Clear asks for no confirmation.
                OutlinedButton(
                    onClick = { vm.clearLogs() },
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = "Clear")
                }
                // Disabled while a report is on its way.
                Button(
                    onClick = { vm.sendToDeveloper() },
                    enabled = !vm.isSending,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = if (vm.isSending) "Sending..." else "Send to developer")
                }
            }
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            NavigationBar(null, navController) {}
            // The count is the size of the list collected so far, so it reads 0 before the first
            // load.
            Text(
                text = "Diagnostics (${logs.size} log entries)",
                style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)
            )
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp)
            ) {
                // Keying rows by id keeps each row tied to its entry as entries are added or
                // cleared. Ids must be unique within the list, because LazyColumn throws on
                // duplicate keys.
                items(logs, key = { it.id }) { entry ->
                    LogEntryRow(entry)
                }
            }
        }
    }
}

/**
 * One log entry: a header line with level, time and source, an optional screen line, the message,
 * then a divider.
 */
@Composable
fun LogEntryRow(entry: LogEntry) {
    // The timestamp is epoch milliseconds, formatted in the device time zone. Locale.US keeps the
    // digits and format fixed whatever the device language is. A new formatter is built for each
    // row on each composition.
    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(entry.timestamp))
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        // Any level other than "info" is shown as an error, as in the report.
        Text(
            text = "[${entry.level}] $time  ${entry.source}",
            style = TextStyle(
                color = if (entry.level == "info") Color.Gray else Color.Red,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
        // The screen line is drawn only when the entry has a screen, so rows can differ in height.
        entry.screen?.let { Text(text = "screen: $it", style = TextStyle(color = Color.Gray, fontSize = 12.sp)) }
        Text(text = entry.message, style = TextStyle(fontSize = 14.sp))
        Divider(
            color = Color.LightGray,
            thickness = 0.7.dp,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
