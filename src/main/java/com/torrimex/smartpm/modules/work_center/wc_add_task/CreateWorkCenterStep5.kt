/*
 * Renders the fifth step of a work-center task form as one scrollable column: a vendor dropdown
 * that stores the chosen Vendor in vm.selectedVendor, a predecessor-task field, a tag-users box
 * and a photo upload section. Users are picked on a separate screen. Before navigating there, the
 * current list from vm._usersList is placed in the current back-stack entry's saved state under
 * "users_list", and the box redraws from the vm.usersList flow. Two local flags drive the dialogs
 * drawn after the column: one picks the image source, and the other is a storage-permission alert
 * raised when the camera path lacks all-files access.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.sub_models.Vendor
import com.torrimex.smartpm.modules.note.add_note.TagCell
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.ImageSelectionDialog
import com.torrimex.smartpm.uiComponents.ManageStorageFilesPermissionAlert
import com.torrimex.smartpm.uiComponents.dropdown.DropDown2

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CreateWorkCenterStep5(vm: WcAddTaskVM, navController: NavHostController) {
    // Both flags are remembered, so they survive recomposition but reset when this screen leaves
    // composition.
    val showImageSelection = remember { mutableStateOf(false) }
    val showManagePermissionAlert = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            "Vendor Name",
            style = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
        )
        Spacer(Modifier.height(10.dp))
        // DropDown2 takes a list of Any, so it gets a fresh copy of the vendor list rather than
        // the view model's own list.
        val list = vm.venderList.toMutableList() as ArrayList<Any>
        // The lambda returns the label the dropdown shows for an item, which is the vendor's name
        // as text in both branches. Only a selected item also updates vm.selectedVendor, and the
        // shown selection falls back to an empty string when that vendor's name is null.
        DropDown2(
            list,
            vm.selectedVendor.value.name ?: "",
            "Select Vender Name"
        ) { item, isSelected ->
            val vendor = item as Vendor
            if (isSelected) {
                vm.selectedVendor.value = vendor
                vendor.name.toString()

            } else {
                vendor.name.toString()
            }
        }
        Spacer(Modifier.height(18.dp))

        Text(
            "Predecessor Tasks",
            style = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
        )
        Spacer(Modifier.height(10.dp))
        // The transparent indicator colors hide the underline in every state, so only the rounded
        // background shape remains. disabledTextColor keeps the text readable in both themes while
        // the field is disabled.
        TextField(
            value = "",
            onValueChange = {

            },
            modifier = Modifier
                .fillMaxWidth().clickable {

                },
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
            ),
            placeholder = {
                Text("Select Predecessor Tasks")
            },
            enabled = false,
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = if (isSystemInDarkTheme()) Color.White else Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
            shape = RoundedCornerShape(5.dp),

            )
        Spacer(Modifier.height(10.dp))


        Text(
            "Tag Users",
            style = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
        )
        Spacer(Modifier.height(10.dp))
        Box(
            modifier = Modifier
                .background(
                    colorResource(id = if (isSystemInDarkTheme()) R.color.text_fields_background_dark else R.color.text_fields_background),
                    RoundedCornerShape(5.dp)
                )
                .defaultMinSize(minWidth = 110.dp)
                .fillMaxWidth()
                .clickable {
                    // The list is written to the entry that stays on the stack below the tag-users
                    // screen. This must happen before navigate, because afterwards the current
                    // entry is the new screen.
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "users_list",
                        vm._usersList.value.toMutableList()
                    )
                    navController.navigate(Screens.TagUsersScreen.route)
                }, contentAlignment = Alignment.TopStart
        )
        {

            // Collecting the flow here makes the box recompose when the users list value changes.
            // An empty list shows a hint text. Otherwise there is one TagCell per user, and
            // FlowRow wraps the cells onto new lines as the width runs out.
            if (vm.usersList.collectAsState().value.isEmpty()) {
                Text(
                    "Select Calendar Options",
                    Modifier.padding(15.dp),
                    style = TextStyle(
                        color = colorResource(id = R.color.text_fields_hint),
                        fontWeight = FontWeight.Bold,
                    )
                )
            } else {
                FlowRow(modifier = Modifier.padding(8.dp)) {
                    for (item in vm.usersList.collectAsState().value) {
                        // The cell's action removes that user from the list held in vm._usersList.
                        TagCell(item) { vm._usersList.value.remove(item) }
                    }
                }
            }
        }
        Spacer(Modifier.height(10.dp))



        Spacer(Modifier.height(18.dp))
        // UploadPhotos gets a callback that only raises the dialog flag. The dialog itself is
        // composed outside the column.
        UploadPhotos(vm) { showImageSelection.value = true }
        Spacer(Modifier.height(18.dp))


    }
    // The dialog stays composed while the flag is true, and its dismiss lambda clears the flag.
    if (showImageSelection.value) {
        Log.e("showImageSelection_1", "AddCalendarEventVie")
        ImageSelectionDialog(imageOptionSelected = { option ->
            Log.e("showImageSelection_2", "AddCalendarEventView: $option")
            when {
                option == "camera" -> {
                    // From API 30 (VERSION_CODES.R) upward, the camera route first requires
                    // all-files access. Without it, the permission alert is raised and the
                    // selection dialog stays open. On older versions it navigates straight away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            showManagePermissionAlert.value = true
                        } else {
                            navController.navigate(Screens.CameraScreen.route + "/1")
                            showImageSelection.value = false
                        }

                    } else {
                        navController.navigate(Screens.CameraScreen.route + "/1")
                        showImageSelection.value = false

                    }

                }
                // The gallery path does no storage check here. It appends "/true" to the route and
                // closes the dialog.
                option == "gallery" -> {
                    navController.navigate(Screens.GalleryScreen.route + "/true")
                    showImageSelection.value = false
                }
                else -> {
                    // Any other option is only logged, and the dialog stays open.
                    Log.e("showImageSelection_3", "AddCalendarEventView: $option")
                }
            }

        }) {
            showImageSelection.value = false
        }
    }
    // The alert's callback only clears its own flag. The user has to choose the camera again after
    // granting access.
    if (showManagePermissionAlert.value) {
        ManageStorageFilesPermissionAlert(text = "You have to provide Manage Storage Permission to your app to Continue !") {
            showManagePermissionAlert.value = false
        }
    }
}
