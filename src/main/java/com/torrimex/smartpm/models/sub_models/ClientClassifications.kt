package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the ClientClassifications table; filled from get-masters.
 */
@Entity(tableName = "ClientClassifications")
data class ClientClassifications(
    @PrimaryKey
    var id: String = "",
    var name: String? = null,
    var is_deleted: String? = null,
    var isSelected: Boolean = false
)
