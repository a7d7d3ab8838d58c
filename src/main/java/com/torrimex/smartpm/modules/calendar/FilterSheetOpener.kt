/*
 * Returns a callback that opens the filter sheet by setting the flag to true, and it ignores its
 * String argument.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.runtime.MutableState

internal fun FilterSheetOpener(showFilterSheet: MutableState<Boolean>): (String) -> Unit {
	return { showFilterSheet.value = true }
}
