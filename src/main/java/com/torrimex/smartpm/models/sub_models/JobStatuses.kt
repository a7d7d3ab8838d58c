package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the JobStatuses table; filled from get-masters.
 */
@Entity(tableName = "JobStatuses")
data class JobStatuses(
    @PrimaryKey
    var id: String = "",
    var name: String? = null,
    var jobs_status_group_id: String? = null,
    var order: String? = null,
    var color: String? = null,
    var is_deleted: String? = null,
    var isSelected: Boolean = false,
    var menu_count: Int = 0
)
