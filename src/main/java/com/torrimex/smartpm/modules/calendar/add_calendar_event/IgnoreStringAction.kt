/*
 * A shared no-op callback that accepts any text and discards it.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

internal object IgnoreStringAction : (String) -> Unit {
    override fun invoke(txt: String) {}
}
