package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the ClientLabels table; filled from get-masters.
 */
@Entity(tableName = "ClientLabels")
data class ClientLabels(
    @PrimaryKey
    var id: String = "",
    var name: String? = null,
    var color: String? = null,
    var is_deleted: String? = null,
    var isSelected: Boolean = false
)
