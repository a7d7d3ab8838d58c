/*
 * String callback that does nothing, for handlers needing no action.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

internal object DocsIgnoreString : (String) -> Unit {
    override fun invoke(it: String) {}
}
