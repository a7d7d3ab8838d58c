package com.torrimex.smartpm.modules.work_center.wc_add_task

/**
 * Callback for a selection whose value has no effect.
 */
internal object EmptyStringCallback : Function1<String, Unit> {
    override fun invoke(it: String) {
        // The selected value is ignored.
    }
}
