/*
 * Flips the second field's visibility flag that SecondPasswordVisibilityIcon reads.
 */
package com.torrimex.smartpm.modules.settings.change_password

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

@Suppress("KotlinInternalInJava")
internal class ToggleSecondPasswordVisibility(
    private val isPasswordVisible: Ref.ObjectRef<SnapshotStateList<Pair<String, Boolean>>>
) : () -> Unit {
    override fun invoke() {
        // Pair is immutable, so a copy is set back, which notifies readers; ("a", true) becomes
        // ("a", false).
        isPasswordVisible.element[1] = isPasswordVisible.element[1].copy(second = !isPasswordVisible.element[1].second)
    }
}
