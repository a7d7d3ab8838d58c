/*
 * Renders the eye icon for the third password field from the flag at index 2 of the shared
 * snapshot list, which ToggleThirdPasswordVisibility flips.
 */
package com.torrimex.smartpm.modules.settings.change_password

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.painterResource
import com.torrimex.smartpm.R
import kotlin.jvm.internal.Ref

@Suppress("KotlinInternalInJava")
internal class ThirdPasswordVisibilityIcon(
    private val isPasswordVisible: Ref.ObjectRef<SnapshotStateList<Pair<String, Boolean>>>
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        // A false flag gives ic_eye_open and a true flag gives ic_eye_closed; reading the list
        // recomposes this after each toggle. Index 2 must exist.
        Icon(
            painter = painterResource(if (!isPasswordVisible.element[2].second) R.drawable.ic_eye_open else R.drawable.ic_eye_closed),
            contentDescription = "Add"
        )
    }
}
