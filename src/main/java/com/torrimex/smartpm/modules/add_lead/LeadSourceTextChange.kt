/*
 * Puts each string it receives into the shared lead source state, unchanged.
 */
package com.torrimex.smartpm.modules.add_lead

import androidx.compose.runtime.MutableState

internal class LeadSourceTextChange(
    val leadSourceValue: MutableState<String>,
) : Function1<String, Unit> {
    override operator fun invoke(txt: String): Unit {
        leadSourceValue.value = txt
    }
}
