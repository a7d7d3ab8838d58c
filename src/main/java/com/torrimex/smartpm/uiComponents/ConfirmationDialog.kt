/*
 * Shows a modal confirmation prompt and reports the user's choice once through onAction: true from
 * the confirm button, false from the dismiss button. Visibility lives in a remembered state flag
 * local to this composable, which either button clears before calling onAction.
 */
package com.torrimex.smartpm.uiComponents

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun ConfirmationDialog(
    title: String,
    text: String,
    confirmBtnText: String = "Yes",
    dismissBtnText: String = "Cancel",
    onAction: (result: Boolean) -> Unit
) {
    // Starts true so the dialog appears on first composition; because it is remembered, after a
    // button clears it the dialog stays hidden while this call stays in the composition.
    val openDialog = remember { mutableStateOf(true) }

    if (openDialog.value) {
        AlertDialog(
            // Dismissing outside the buttons is ignored; only the buttons close the dialog.
            onDismissRequest = {
            },
            confirmButton = {
                Button(
                    onClick = {
                        openDialog.value = false
                        onAction(true)
                    }
                ) {
                    Text(confirmBtnText)
                }
            },
            dismissButton = {
                Button(
                    onClick = {
                        openDialog.value = false
                        onAction(false)
                    }
                ) {
                    Text(dismissBtnText)
                }
            },
            title = {
                Text(title)
            },
            text = {
                Text(text)
            }
        )
    }
}
