package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the JobsStatusGroup table; filled from get-masters.
 */
@Entity(tableName = "JobsStatusGroup")
data class JobsStatusGroup(
    @PrimaryKey
    var id: String = "",
    var name: String? = null,
    var order: String? = null,
    var is_deleted: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null
)
