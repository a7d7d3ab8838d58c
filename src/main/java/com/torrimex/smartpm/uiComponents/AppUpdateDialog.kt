package com.torrimex.smartpm.uiComponents

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/**
 * Tells that a newer app version is out. onUpdate is called by the Update button, onDismiss by
 * Later and by a tap outside the dialog; the caller hides the dialog in both.
 */
@Composable
fun AppUpdateDialog(
    latestVersion: String,
    onUpdate: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Update available") },
        text = { Text("Version $latestVersion of the app is available. Update now to get the latest changes.") },
        confirmButton = {
            Button(onClick = onUpdate) {
                Text("Update")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Later")
            }
        }
    )
}
