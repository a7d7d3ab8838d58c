/*
 * Title-change callback that ignores every string it is given and changes no state.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

internal object TitleChangeNoop : (String) -> Unit {
    override fun invoke(it: String) {}
}
