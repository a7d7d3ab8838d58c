/*
 * Captures the generic type SnapshotStateList<CalendarOptions> so Gson can deserialize into it
 * despite type erasure.
 */
package com.torrimex.smartpm.base

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import com.google.gson.reflect.TypeToken

internal class CalendarOptionsTypeToken :
    TypeToken<SnapshotStateList<CalendarOptions>>()
