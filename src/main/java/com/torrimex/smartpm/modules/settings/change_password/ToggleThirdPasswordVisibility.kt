/*
 * Flips the third field's visibility flag that ThirdPasswordVisibilityIcon reads.
 */
package com.torrimex.smartpm.modules.settings.change_password

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

@Suppress("KotlinInternalInJava")
internal class ToggleThirdPasswordVisibility(
    private val isPasswordVisible: Ref.ObjectRef<SnapshotStateList<Pair<String, Boolean>>>
) : () -> Unit {
    override fun invoke() {
        // Pair is immutable, so a copy is set back, which notifies readers; ("a", false) becomes
        // ("a", true).
        isPasswordVisible.element[2] = isPasswordVisible.element[2].copy(second = !isPasswordVisible.element[2].second)
    }
}
