package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the States table; filled from get-masters.
 */
@Entity(tableName = "States")
data class States(
    @PrimaryKey
    var id: String = "",
    var short_name: String? = null,
    var name: String? = null
)
