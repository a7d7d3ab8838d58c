package com.torrimex.smartpm.modules.calendar.calendar_home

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
fun FilterTopItem(vm: CalendarHomeVM?, onApplyBtnClick: () -> Unit) {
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
 * Select-all row of the filter sheet: sets every option to the new value and bumps keyDelegate,
 * so the option rows read their selection again.
 */
@Composable
fun FilterSelectAllItem(
    isSelectAllActive: MutableState<Boolean>,
    vm: CalendarHomeVM?,
    keyDelegate: MutableState<Int>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = isSelectAllActive.value,
            onCheckedChange = { checked ->
                vm?.calOptionsList?.value?.forEach { it.selected = checked }
                isSelectAllActive.value = checked && vm?.calOptionsList?.value != null
                keyDelegate.value += 1
            }
        )
        Text(text = "Select All")
    }
}
