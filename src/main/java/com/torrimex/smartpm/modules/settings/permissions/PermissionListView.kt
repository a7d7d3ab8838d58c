package com.torrimex.smartpm.modules.settings.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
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

@Composable
fun PermissionListView(navController: NavHostController,vm: PermissionListVM = hiltViewModel()) {
    // Kept across recompositions. While true, the permission request is in composition.
    var askPermissions by remember { mutableStateOf(false) }
    val context   = LocalContext.current

    // This sits in the composable body, so it runs on every recomposition rather than once.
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

                    item {
                        // While storage is not allowed, this opens the app's system settings page
                        // instead of starting a runtime request.
                        Button(onClick = {
                            if (!vm.isStorageAllowed.value) {
                                openSettings(context = context)
                            } else {
                                // The array must be set before the flag, because the request below
                                // reads currentPermissionArray as soon as askPermissions turns
                                // true.
                                vm.currentPermissionArray = vm.storagePermissions
                                askPermissions = true
                            }
                        }) {
                            Text(
                                text = if (!vm.isStorageAllowed.collectAsState().value) "Disable"
                                else "Enable",
                                style = TextStyle(color = Color.White, fontSize = 15.sp)
                            )
                        }
                    }

                }
            }
        )

    if (askPermissions) {
        RequestMultiplePermissions(
            permissions = vm.currentPermissionArray,
            context,
            permissionNotAvailableContent = { }
        ) {
            // Clearing the flag takes the request out of composition, and the recheck refreshes
            // isStorageAllowed so the button label and branch follow the new grant state.
            askPermissions = false
            vm.checkPermissionsAndUpdateUI()
        }
    }

}

fun openSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // The "package" scheme with this app's package name opens the details page for this app.
        data = Uri.fromParts("package", context.packageName, null)
    }
    context.startActivity(intent)
}

/**
 * Opens the system battery saver screen.
 */
fun openBatterySaverSettings(context: Context) {
    val switchIntent = Intent().apply {
        action = Settings.ACTION_BATTERY_SAVER_SETTINGS
    }

    context.startActivity(switchIntent)
}



@Preview(showBackground = true)
@Composable
fun PermissionScreenPreview() {
    PermissionListView(navController = rememberNavController())
}
