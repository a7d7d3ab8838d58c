/*
 * A function object that stores each string it receives into the caller's address state.
 */
package com.torrimex.smartpm.modules.add_lead

import androidx.compose.runtime.MutableState

class MapAddressChangeHandler(
    private val selectedMapAddress: MutableState<String>
): (String)->Unit{
    override fun invoke(address: String) {
        selectedMapAddress.value = address
    }

}
