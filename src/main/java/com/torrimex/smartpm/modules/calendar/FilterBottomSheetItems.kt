package com.torrimex.smartpm.modules.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.R

/**
 * Head of the filter sheet: its title and an Apply action that stores the options like the
 * Apply button at the foot of the sheet.
 */
@Composable
fun FilterBottomSheetApplyContent(vm: AppointmentsVM?, onApplyBtnClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "Calendars", fontSize = 18.sp, fontWeight = FontWeight.Bold)
        TextButton(onClick = {
            vm?.updateCalendarOptionInDB(vm.calOptionsList.value)
            onApplyBtnClick()
        }) {
            Text(text = stringResource(R.string.apply))
        }
    }
}

/**
 * Select-all row of the filter sheet; FilterSelectAllToggle sets every option and bumps keyState.
 */
@Composable
fun FilterBottomSheetSelectAllContent(
    isSelectAllActive: MutableState<Boolean>,
    vm: AppointmentsVM?,
    keyState: MutableState<Int>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = isSelectAllActive.value,
            onCheckedChange = FilterSelectAllToggle(vm, isSelectAllActive, keyState)
        )
        Text(text = "Select All")
    }
}
