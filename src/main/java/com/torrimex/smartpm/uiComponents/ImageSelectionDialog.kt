/*
 * Shows an AlertDialog with two tappable text rows and a Cancel button, and an empty confirm
 * button. Neither a pick nor Cancel closes it on its own. It stays on screen while the caller
 * keeps composing it.
 */
package com.torrimex.smartpm.uiComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Asks where a picture comes from: imageOptionSelected gets "camera" or "gallery". Dismissing
 * calls onDismiss(true); the caller decides when the dialog goes away.
 */
@Composable
fun ImageSelectionDialog(
    imageOptionSelected: (String) -> Unit,
    onDismiss: (Boolean) -> Unit
) {
    // A tap outside, a back press and the Cancel button all call onDismiss(true), so the caller
    // cannot tell them apart.
    AlertDialog(
        onDismissRequest = { onDismiss(true) },
        title = { Text(text = "Select Image") },
        text = {
            Column {
                // The whole row width is tappable, and the padding sits inside the clickable area.
                Text(
                    text = "Camera",
                    fontSize = 17.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { imageOptionSelected("camera") }
                        .padding(vertical = 12.dp)
                )
                // Callers compare against these literal strings, as CreateWorkCenterStep5 does, so
                // renaming one breaks their matching.
                Text(
                    text = "Gallery",
                    fontSize = 17.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { imageOptionSelected("gallery") }
                        .padding(vertical = 12.dp)
                )
            }
        },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = { onDismiss(true) }) {
                Text(text = "Cancel")
            }
        }
    )
}
