/*
 * Full-width composable apply button for the calendar filter list. Its background colour follows
 * the view model's default division. A click saves the current calendar options to the database,
 * then calls the caller's callback.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.utils.setCompanyColor

@Composable
fun LazyItemScope.FilterApplyButton(
    vm: AppointmentsVM?, onApplyBtnClick: () -> Unit
) {
    // vm must be non-null here. collectAsState recomposes the button whenever defDivision changes.
    val divId = vm!!.defDivision.collectAsState()
    // A division that differs from a default-constructed DivisionId counts as set and supplies its
    // settings_color. Otherwise the theme's secondary colour is used.
    val color = if (divId.value != DivisionId()) {
        setCompanyColor(divId.value!!.settings_color)
    } else {
        MaterialTheme.colors.secondary
    }
    // The save call is issued before onApplyBtnClick runs.
    Button(onClick = {
        vm?.updateCalendarOptionInDB(vm.calOptionsList.value)
        onApplyBtnClick()
    }, modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 10.dp)
        .height(45.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
            contentColor = Color.White
        ), content = {
            Text(text = stringResource(R.string.apply), color = Color.White)
        }
    )
}
