package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the ClientLeadSource table; filled from get-masters.
 */
@Entity(tableName = "ClientLeadSource")
data class ClientLeadSource(
    @PrimaryKey
    var id: String = "",
    var name: String? = null,
    var is_deleted: String? = null,
    var isSelected: Boolean = false
)
