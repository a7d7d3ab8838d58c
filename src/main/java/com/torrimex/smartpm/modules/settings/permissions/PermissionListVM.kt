/*
 * Tracks whether the camera, storage, location and notification permission groups are denied, with
 * one MutableStateFlow flag per group. The flags stay false until checkPermissionsAndUpdateUI is
 * called. That call tests every permission in each group's list against the application context
 * and stores the negated result. The lists themselves depend on the API level the app runs on.
 */
package com.torrimex.smartpm.modules.settings.permissions

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.lifecycle.SavedStateHandle

import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class PermissionListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    dataStoreUtil: DataStoreUtil,
) :
    BaseViewModel(application, savedStateHandle, dataStoreUtil) {

    var isCameraDenied= MutableStateFlow(false)
    var isStorageDenied= MutableStateFlow(false)
    var isLocationDenied= MutableStateFlow(false)
    var isPushDenied= MutableStateFlow(false)

    init {
        title.value = "All Permissions"
    }
    fun checkPermissionsAndUpdateUI() {
        // A group counts as denied if any one of its permissions is missing, because
        // checkPermissionsGranted needs all of them granted.
        isCameraDenied.value = !checkPermissionsGranted(cameraPermissions)
        isStorageDenied.value = !checkPermissionsGranted(storagePermissions)
        isLocationDenied.value = !checkPermissionsGranted(locationPermissions)
        isPushDenied.value = !checkPermissionsGranted(pushPermissions)
    }
    fun checkPermissionsGranted(permissions: ArrayList<String>): Boolean {
        // all returns true on an empty list, so a group with no permissions reads as granted.
        return permissions.all {
            ActivityCompat.checkSelfPermission(getApplication<Application>(), it) == PackageManager.PERMISSION_GRANTED
        }
    }
    /**
     * These lists are set after the init block, in declaration order, so the init block must not
     * call checkPermissionsAndUpdateUI. On API 33 and up only READ_MEDIA_IMAGES is checked; below
     * that both external storage permissions must be granted.
     */
    val storagePermissions: ArrayList<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayListOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayListOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    val cameraPermissions: ArrayList<String> = arrayListOf(Manifest.permission.CAMERA)

    val locationPermissions: ArrayList<String> =
        arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Below API 33 this list is empty, so isPushDenied always ends up false there.
     */
    val pushPermissions: ArrayList<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayListOf(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        arrayListOf()
    }
    var currentPermissionArray: ArrayList<String> = arrayListOf()
}
