/*
 * Writes each string it gets into the shared job status state, unchanged.
 */
package com.torrimex.smartpm.modules.add_lead

import androidx.compose.runtime.MutableState

internal class JobStatusTextChange(
    val jobStatusValue: MutableState<String>,
) : Function1<String, Unit> {
    override operator fun invoke(txt: String): Unit {
        jobStatusValue.value = txt
    }
}
