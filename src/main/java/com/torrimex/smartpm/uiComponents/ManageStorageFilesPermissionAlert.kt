/*
 * Shows a permission dialog for all-files access. Its button first calls the caller's hide
 * callback, then opens the system screen for that permission. The empty onDismissRequest means
 * back presses and outside taps do nothing, so the dialog stays up until the button is pressed or
 * the caller stops composing it.
 */
package com.torrimex.smartpm.uiComponents

import android.content.Intent
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun ManageStorageFilesPermissionAlert(text:String,hideManagePermission:()->Unit) {
    // The context is read here because LocalContext can only be read during composition, not
    // inside the click lambda that later starts the activity.
    val context= LocalContext.current
    AlertDialog(onDismissRequest = { },
        confirmButton = {
              Button(onClick = {
                  hideManagePermission()
                  val intent = Intent()
                  intent.action = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"
                  context.startActivity(intent)
              }){
                  // Drawn on the button's primary background.
                  val primaryLightColor = MaterialTheme.colors.onPrimary
                  Text(text = "Grant Permission", color = primaryLightColor)
              }
        },
        title = { Text(text = "Please, Give Us a Permission") },
        text={
            Text(text = text)
        }
    )
}
