package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the CalendarOptions table; filled from get-masters.
 */
@Entity(tableName = "CalendarOptions")
data class CalendarOptions(
    @PrimaryKey
    var id: String = "",
    var color: String? = null,
    var created_at: String? = null,
    var is_active: String? = null,
    var is_deleted: String? = null,
    var is_locked: String? = null,
    var name: String? = null,
    var text_color: String? = null,
    var updated_at: String? = null,
    var vendor_id: String? = null,
    var vendor_name: String? = null,
    var selected: Boolean = false
)
