/*
 * Fills the calendar filter bottom sheet's lazy list in order: an apply header, a select-all row,
 * the option rows, an apply button and a 20 dp bottom spacer. The view model and the options are
 * both nullable. Option rows are added only when vm.calOptionsList holds a value, but they are
 * drawn from items.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torrimex.smartpm.models.sub_models.CalendarOptions

data class FilterBottomSheetLazyColumnContent(
    val vm: AppointmentsVM?,
    val items: SnapshotStateList<CalendarOptions>?,
    val onApplyBtnClick: () -> Unit,
    val isSelectAllActive: MutableState<Boolean>,
    val keyState: MutableState<Int>
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        p1.apply {
            item {
                FilterBottomSheetApplyContent(vm, onApplyBtnClick)
            }
            item { FilterBottomSheetSelectAllContent(isSelectAllActive, vm, keyState) }
            val calOptionsList = vm?.calOptionsList?.value
            if (calOptionsList != null) {
                // Options are shown once per id
                val list =
                    items?.distinctBy { it.id } ?: listOf<CalendarOptions>()
                itemsIndexed(list) { _, option ->
                    CalendarOptionItem(item = option)
                }
            }
            item { FilterApplyButton(vm, onApplyBtnClick) }
            item { Spacer(modifier = Modifier.height(20.dp)) }
        }
    }
}
