/*
 * Keeps one stateless composable that draws a filled search icon in a row-scoped slot, built once
 * so every use shares the same lambda instance.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.sub_calendar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambdas; the numeric keys identify each lambda to the Compose runtime.
internal object ComposableSingletonsSubCalendarView {
    /**
     * The cast exposes the RowScope receiver plus the Composer and Int change flags that
     * composable calls take.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(123567528,
            false, @Composable { _: RowScope ->
        Icon(Icons.Default.Search, "")
    }) as Function3<RowScope, Composer, Int, Unit>
}
