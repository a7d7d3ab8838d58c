/*
 * Gates Compose content behind a list of runtime permissions and renders it only when every one is
 * granted. Otherwise it shows a dialog that launches the system request, or one that opens this
 * app's settings page. RequestMultiplePermissions keeps a requested flag that the permission
 * callback sets after the first answered request. HandleRequests combines that flag with
 * shouldShowRationale to pick the dialog. Each dialog remembers its own visibility and hides
 * itself once its button is tapped.
 */
package com.torrimex.smartpm.utils.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.shouldShowRationale

/**
 * The default permissionNotAvailableContent is an empty Column, so by default nothing is drawn
 * beside the settings dialog.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestMultiplePermissions(
    permissions: List<String>,
    context: Context,
    deniedMessage: String = "Give this app a permission to proceed. If it doesn't work, then you'll have to do it manually from the settings.",
    rationaleMessage: String = "To use this app's functionalities, you need to give us the required permissions",
    permissionNotAvailableContent: @Composable (String) -> Unit = {
        Column {

        }
    },
    content: @Composable () -> Unit = {}
) {
    // Kept across recompositions, but it starts false again if this composable leaves and
    // re-enters composition, so the request dialog comes back first.
    var requested by remember { mutableStateOf(false) }
    HandleRequests(
        state = rememberMultiplePermissionsState(permissions = permissions) {
            // An empty result is a request cancelled (another one was still open), not answered.
            if (it.isNotEmpty()) requested = true
        },
        requested = requested,
        deniedContent = {
            permissionNotAvailableContent(deniedMessage)
        },
        content = {
            content()
        },
        rationaleMessage = rationaleMessage,
        deniedMessage = deniedMessage,
        context = context
    )
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun HandleRequests(
    state: MultiplePermissionsState,
    requested: Boolean,
    deniedContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
    rationaleMessage: String,
    deniedMessage: String,
    context: Context
) {

    // all stops at the first permission that is not granted, so this ends up holding that
    // permission's shouldShowRationale. With [camera granted, mic denied, location], it reflects
    // mic. When every permission is granted, it holds the last permission's value.
    var isShow by remember { mutableStateOf(false) }


    // If all permissions are granted, then show [content]
    if (state.permissions.all { permission ->
            isShow = permission.status.shouldShowRationale
            permission.status == PermissionStatus.Granted
        }
    ) {
        content()
    } else {
        // Until a request is answered, or when shouldShowRationale is true, the dialog that launches
        // the system request is shown. Otherwise the dialog that opens app settings is shown
        // instead, along with deniedContent.
        if (!isShow && !requested) {
            Rationale(
                rationaleMessage,
                { state.launchMultiplePermissionRequest() }
            )
        } else if (isShow) {
            // This is a separate call site from the one above, so it keeps its own remembered
            // visibility and shows a fresh dialog when the branch switches.
            Rationale(
                rationaleMessage,
                { state.launchMultiplePermissionRequest() }
            )
        } else {
            // Reached only after an answered request, when the first non-granted permission
            // reports shouldShowRationale as false.
            PermanentDenied(deniedMessage, context)
            deniedContent()
        }
    }
}

@Composable
private fun Rationale(
    text: String,
    onRequestPermission: () -> Unit,
    showDialog: Boolean = true // Initial visibility of the dialog
) {
    // Seeded once from showDialog; remember has no key, so later changes to showDialog are
    // ignored.
    var shouldThisDialog by remember { mutableStateOf(showDialog) }

    if (shouldThisDialog) {
        // onDismissRequest does nothing, so back press or tapping outside leaves the dialog open;
        // only the button closes it.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                Button(onClick = {
                    shouldThisDialog = false
                    onRequestPermission()
                }) {
                    Text("Give us permission")
                }
            },
            title = { Text("Permission required") },
            text = { Text(text) }
        )
    }
}

@Composable
private fun PermanentDenied(
    text: String,
    context: Context
) {
    // Once the button is tapped, the dialog stays hidden for as long as this composable stays in
    // composition, even if the user returns from settings without granting.
    var shouldThisDialog by remember { mutableStateOf(true) }
    if (shouldThisDialog) {
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                Button(onClick = {
                    shouldThisDialog = false
                    Intent(ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                        val uri = Uri.fromParts("package", context.packageName, null)
                        // The package scheme with this app's package name makes the details screen
                        // open for this app.
                        intent.data = uri
                        context.startActivity(intent)
                    }
                }) {
                    Text("Open settings")
                }
            },
            title = { Text("Permission denied forever") },
            text = { Text(text) }
        )
    }
}
