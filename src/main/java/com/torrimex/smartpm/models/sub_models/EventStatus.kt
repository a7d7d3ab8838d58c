package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the EventStatus table; filled from get-masters.
 */
@Entity(tableName = "EventStatus")
data class EventStatus(
    @PrimaryKey
    var id: String = "",
    var name: String? = null
)
