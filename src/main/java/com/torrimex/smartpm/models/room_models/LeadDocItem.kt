package com.torrimex.smartpm.models.room_models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Rows in LeadDocItemLocal are keyed by id, so items with the same id share one row. filePath has no
 * field in DocItem and stays null until it is assigned.
 */
@Parcelize
@Entity(tableName = "LeadDocItemLocal")
data class LeadDocItem(
    @PrimaryKey
    var id: String = "",
    val created_by: String?="",
    val doc_name: String? = "",
    val entry_date: String? = "",
    val file_size: String? = "",
    val is_active: String? = "",
    val is_shared: String? = "",
    val job_id: String? = "",
    val mobile_visibility: String? = "",
    val name: String? = "",
    val short_name: String? = "",
    val viewed_in_client_portal: String? = "",
    @ColumnInfo(name = "file")
    var filePath: String? =null
) : Parcelable
