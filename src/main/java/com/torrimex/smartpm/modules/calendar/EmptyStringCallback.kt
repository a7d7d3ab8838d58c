/*
 * A string callback that ignores its argument and does nothing.
 */
package com.torrimex.smartpm.modules.calendar

object EmptyStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {

    }
}
