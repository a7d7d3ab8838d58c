/*
 * A function object that, when invoked, runs the callback it wraps.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

class FormInfoSuccessHandlerAlt(private val onSuccess: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSuccess.invoke()
    }
}
