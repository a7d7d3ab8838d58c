/*
 * Renders the filter sheet's full-width Apply button as a lazy-list item. Pressing it saves the
 * view model's current calOptionsList through updateCalendarOptionInDB, then calls the supplied
 * onApplyBtnClick.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.utils.setCompanyColor

/**
 * vm is typed nullable, but composing needs it non-null because the colour lookup dereferences it
 * with `!!`. The click handler only skips the save when vm is null.
 */
internal class FilterSheetApplyItem(
    private val vm: CalendarHomeVM?,
    private val onApplyBtnClick: () -> Unit
) {

    /**
     * The LazyItemScope parameter lets this serve as an item body; the scope itself is not read.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // For the background, any defDivision value other than a fresh DivisionId() takes its
        // settings_color through setCompanyColor; otherwise MaterialTheme's secondary colour is
        // used. Text stays white in both cases.
        Button(
            onClick = {
                vm?.updateCalendarOptionInDB(vm.calOptionsList.value)
                onApplyBtnClick.invoke()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .height(45.dp),
            colors = ButtonDefaults.buttonColors(
                // The division colour is used once a default division is set.
                backgroundColor = if (vm!!.defDivision.collectAsState().value != DivisionId()) vm.defDivision.collectAsState().value.settings_color.setCompanyColor() else MaterialTheme.colors.secondary,
                contentColor = Color.White
            ),
            content = {
                Text(
                    text = stringResource(R.string.apply),
                    color = Color.White,
                    textAlign = TextAlign.Center
                )

            }
        )
    }
}
