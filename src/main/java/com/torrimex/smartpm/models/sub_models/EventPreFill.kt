package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the EventPreFill table; filled from get-masters.
 */
@Entity(tableName = "EventPreFill")
data class EventPreFill(
    @PrimaryKey
    var id: String = "",
    var name: String? = null,
    var is_locked: String? = null,
    var is_deleted: String? = null
)
