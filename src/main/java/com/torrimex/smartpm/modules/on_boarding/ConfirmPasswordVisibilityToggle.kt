/*
 * Flips a shared MutableState<Boolean> each time it is invoked, so composables reading it
 * recompose.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.runtime.MutableState

class ConfirmPasswordVisibilityToggle(private val passwordVisible: MutableState<Boolean>) : ()-> Unit {
    override fun invoke() {
        passwordVisible.isConfirmPasswordVisible = !passwordVisible.isConfirmPasswordVisible
    }
    /**
     * Reads and writes the state's value, and the write is what notifies readers.
     */
    private var MutableState<Boolean>.isConfirmPasswordVisible: Boolean
        get() = this.value
        set(value) {
            this.value = value
        }
}
