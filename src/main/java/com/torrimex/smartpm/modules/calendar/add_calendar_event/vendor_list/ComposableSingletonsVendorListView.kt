/*
 * Keeps two stateless composables, each built once and shared: a 24 dp search icon with no
 * receiver, and an always-checked checkbox for a row-scoped slot.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.vendor_list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambdas; the numeric keys identify each lambda to the Compose runtime.
internal object ComposableSingletonsVendorListView {
    /**
     * Passing false leaves the lambda untracked; its body captures nothing, so the same instance
     * never needs replacing.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(1571843559,
            false, @Composable {
        // Fixes the icon to a 24 by 24 dp square.
        Icon(Icons.Default.Search, "Search icon", Modifier.size(24.dp))
    }) as Function2<Composer, Int, Unit>

    /**
     * With onCheckedChange null, the checkbox takes no clicks of its own, so it only shows the
     * fixed checked state.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(787860924,
            false, @Composable { _: RowScope ->
        Checkbox(checked = true, onCheckedChange = null, enabled = true)
    }) as Function3<RowScope, Composer, Int, Unit>
}
