/*
 * Flips the first field's visibility flag that FirstPasswordVisibilityIcon reads.
 */
package com.torrimex.smartpm.modules.settings.change_password

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

@Suppress("KotlinInternalInJava")
internal class ToggleFirstPasswordVisibility(
    private val isPasswordVisible: Ref.ObjectRef<SnapshotStateList<Pair<String, Boolean>>>
) : () -> Unit {
    override fun invoke() {
        // Pair is immutable, so a copy is set back, which notifies readers; ("a", false) becomes
        // ("a", true).
        isPasswordVisible.element[0] = isPasswordVisible.element[0].copy(second = !isPasswordVisible.element[0].second)
    }
}
