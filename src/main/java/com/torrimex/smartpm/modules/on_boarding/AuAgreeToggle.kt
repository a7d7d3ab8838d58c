/*
 * Adapts the auAgree state into a (Boolean) -> Unit callback; each call stores the passed value.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.runtime.MutableState

internal class AuAgreeToggle(
    private val auAgree: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checking: Boolean) {
        auAgree.value = checking
    }
}
