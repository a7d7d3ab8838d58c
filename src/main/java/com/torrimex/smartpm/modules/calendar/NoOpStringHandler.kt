package com.torrimex.smartpm.modules.calendar

// Ignores the given value.
object NoOpStringHandler : Function1<String, Unit> {
    /**
     * Used as the week day cell callback, so cell input has no effect.
     */
    override fun invoke(it: String) {
    }
}
