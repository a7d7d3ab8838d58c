/*
 * Callback that clears showManagePermission, the flag ImageSourceSelected raises when camera use
 * lacks storage access.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import androidx.compose.runtime.MutableState

internal class ManagePermissionDismissed(private val showManagePermission: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showManagePermission.value = false
    }
}
