package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.runtime.MutableState

/**
 * Usable directly as an onCheckedChange handler; each invocation overwrites cpAgree with the
 * checked value.
 */
internal class CpAgreeToggle(
    private val cpAgree: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checking: Boolean) {
        cpAgree.value = checking
    }
}
