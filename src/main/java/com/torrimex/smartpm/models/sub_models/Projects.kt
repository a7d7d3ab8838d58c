package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the Projects table; filled from get-masters.
 */
@Entity(tableName = "Projects")
data class Projects(
    @PrimaryKey
    var id: String = "",
    var title: String? = null,
    var short_name: String? = null
)
