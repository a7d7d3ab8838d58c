/*
 * A string callback that ignores its argument, passed to week day cells as their handler.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

object NoopStringAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
