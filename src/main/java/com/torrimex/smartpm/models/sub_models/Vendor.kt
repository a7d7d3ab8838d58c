package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the Vendors table; filled from get-masters.
 */
@Entity(tableName = "Vendors")
data class Vendor(
    @PrimaryKey
    var id: String = "",
    var name: String? = null
)
