/*
 * Builds the app's permission settings screen as a scrollable list of cards, one per permission
 * group, each with a title on the left and a colored toggle button on the right. The view model
 * supplies the denied flags, which pick each button's color and label, and the permission array
 * that a request should cover. Buttons either open the app's system settings page or set that
 * array and raise a shared flag. While the flag is true, a runtime request for the array is
 * composed. When it finishes, the flag is cleared and the view model rechecks permissions so every
 * card shows the new state.
 */
package com.torrimex.smartpm.modules.settings.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.torrimex.smartpm.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.collectAsState
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.torrimex.smartpm.utils.permission.RequestMultiplePermissions

/**
 * Runs the permission check and stores the nav controller on every recomposition, not only on
 * first entry, so the denied flags are refreshed whenever the screen redraws.
 */
@Composable
fun PermissionListView(navController: NavHostController,vm: PermissionListVM = hiltViewModel()) {
    // The state holder is kept apart from the delegated variable below so the same object can be
    // handed to the card builders, while this function reads and writes it through the delegate.
    val askPermissionsState = remember { mutableStateOf(false) }
    var askPermissions by askPermissionsState
    val context   = LocalContext.current

    vm.checkPermissionsAndUpdateUI()
    vm.setNavController(navController)

        Scaffold(
            topBar = { MainTopBar(vm) },
            content = {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    state = rememberLazyListState(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item {
                        NavigationBar(vm, navController) {
                        }
                    }

                    // Camera, storage (photos), location and push, each with its state on its
                    // button; the cards share askPermissions with the request below.
                    item {
                        // The builder returns a composable lambda that is invoked at once with
                        // this item's scope.
                        PermissionCardContent(vm, context, askPermissionsState)(this)
                    }
                    item {
                        PermissionCard {
                            // The title depends on the API level: on a device running API 33 the
                            // card reads "Access Photos Permission", while on API 32 it reads
                            // "Storage Permissions".
                            Text(
                                text = if (Build.VERSION.SDK_INT >= 33) "Access Photos Permission" else "Storage Permissions",
                                modifier = Modifier.align(Alignment.CenterStart),
                                style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium)
                            )
                                // While storage is granted, this opens the app's system settings page
                                // instead of starting a runtime request.
                                Button(modifier = Modifier.height(37.dp).align(Alignment.CenterEnd), colors = ButtonDefaults.buttonColors(if (!vm.isStorageDenied.collectAsState().value) Color.Red else colorResource(id = R.color.purple_700)), onClick = {
                                    if (!vm.isStorageDenied.value) {
                                        openSettings(context = context)
                                    } else {
                                        // The array must be set before the flag, because the
                                        // request composed below reads it at the moment the flag
                                        // turns true; otherwise a previous card's permissions
                                        // would be asked for.
                                        vm.currentPermissionArray = vm.storagePermissions
                                        askPermissions = true
                                    }
                                }) {
                                    // The label follows the same test as the color, so a red
                                    // button always reads "Disable" and a purple one "Enable".
                                    Text(
                                        text = if (!vm.isStorageDenied.collectAsState().value) "Disable"
                                        else "Enable",
                                        style = TextStyle(color = Color.White, fontSize = 15.sp)
                                    )
                                }
                        }
                    }
                    item {
                        PermissionItemContent(vm, context, askPermissionsState)(this)
                    }
                    item {
                        PermissionCard {
                            Text(
                                text = "Notification Permissions",
                                modifier = Modifier.align(Alignment.CenterStart),
                                style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium)
                            )
                            // The click handler comes from a builder that gets the shared state
                            // holder. The color uses the same red-when-granted rule as the storage
                            // card.
                            Button(
                                onClick = PushPermissionClick(vm, context, askPermissionsState),
                                modifier = Modifier.height(37.dp).align(Alignment.CenterEnd),
                                colors = ButtonDefaults.buttonColors(if (!vm.isPushDenied.collectAsState().value) Color.Red else colorResource(id = R.color.purple_700))
                            ) {
                                // The label builder's result is invoked with the button's row
                                // scope.
                                PushPermissionLabel(vm)(this)
                            }
                        }
                    }
                }
            }
        )

    // The request exists only while the flag is true, and it asks for whichever array the last
    // clicked card stored in the view model.
    if (askPermissions) {
        RequestMultiplePermissions(
            permissions = vm.currentPermissionArray,
            context,
            permissionNotAvailableContent = { }
        ) {
            // Clearing the flag takes the request out of composition, and the recheck refreshes
            // isStorageDenied so the button label and branch follow the new grant state.
            askPermissions = false
            vm.checkPermissionsAndUpdateUI()
        }
    }

}

/** A permission's card: its title and button sit in one box, as in the location card. */
@Composable
private fun PermissionCard(content: @Composable BoxScope.() -> Unit) {
    // Because the top padding is applied after the fixed height, the 80dp slot holds a 20dp gap
    // above a card that is 60dp tall.
    Card(
        Modifier.fillMaxWidth().height(80.dp).padding(top = 20.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
        elevation = 2.dp
    ) {
        // The content runs in this box's scope, which is what lets callers align the title to
        // CenterStart and the button to CenterEnd inside the 10dp side padding.
        Box(modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp), content = content)
    }
}

/**
 * Opens the system details page for this app, named by a URI of the "package" scheme built from
 * the context's own package name.
 */
fun openSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", context.packageName, null)
    }
    context.startActivity(intent)
}

/**
 * Opens the system battery saver screen. Unlike openSettings, the intent carries no data, so the
 * page is not tied to this app.
 */
fun openBatterySaverSettings(context: Context) {
    val switchIntent = Intent().apply {
        action = Settings.ACTION_BATTERY_SAVER_SETTINGS
    }

    context.startActivity(switchIntent)
}



/**
 * Renders the screen with a fresh nav controller, and the view model comes from the default
 * hiltViewModel parameter.
 */
@Preview(showBackground = true)
@Composable
fun PermissionScreenPreview() {
    PermissionListView(navController = rememberNavController())
}
