package com.torrimex.smartpm.modules.calendar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torrimex.smartpm.models.sub_models.CalendarOptions
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.utils.setCompanyColor

/**
* Builds the content of the LazyColumn used for selecting filter settings in the calendar.
*
* @param items The calendar options to list, de-duplicated by id.
* @param isSelectAllActive A [MutableState] indicating whether the "Select All" option is toggled.
* @param keyState A [MutableState] holding the key passed to the "Select All" header.
* @param onApplyBtnClick A lambda function to be invoked when the "Apply" button is clicked.
* @param vm The ViewModel that manages the state of the calendar.
*/
internal fun FilterSheetLazyContent(vm: GridCalendarVM?, items: SnapshotStateList<CalendarOptions>?, onApplyBtnClick: (() -> Unit), isSelectAllActive: MutableState<Boolean>, keyState: MutableState<Int>) : LazyListScope.() -> Unit = {
	item { filterSheetHeader(vm, onApplyBtnClick) }
	item { selectAllHeader(isSelectAllActive, vm, keyState) }

	if (vm?.calOptionsList?.value != null) {
		// Rows appear only once vm.calOptionsList has a value; a null items list gives no rows,
		// and options sharing an id keep only the first.
		itemsIndexed(items?.distinctBy { it.id } ?: emptyList()) { _, option ->
			CalendarOptionItem1(option)
		}
	}
	item {
		// vm is force-unwrapped here, so a null vm throws when this item is composed, although the
		// items above accept null.
		val defaultDivision = vm!!.defDivision.collectAsState().value

		// A default DivisionId is treated as no default division, which falls back to the theme's
		// secondary color.
		val buttonColor = if (defaultDivision != DivisionId()) {
			defaultDivision.settings_color.setCompanyColor()
		} else {
			MaterialTheme.colors.secondary
		}

		Button(
			onClick = {
				onApplyBtnClick()
				vm.selectedCalItem.value?.let {
					// onApplyBtnClick always runs, but the list resets and the sheet closes only
					// when a calendar item is selected.
					vm.getCalendarList(reset = true)
					vm.closeFilterSheet(false)
				}
			},
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 10.dp)
				.height(45.dp),
			colors = ButtonDefaults.buttonColors(
				backgroundColor = buttonColor,
				contentColor = Color.White
			)
		) {
			Text(
				text = "Apply",
				color = Color.White,
				fontWeight = FontWeight.SemiBold,
				fontSize = 24.sp,
				textAlign = TextAlign.Center
			)
		}
	}
	item { Spacer(Modifier.height(16.dp)) }
}
