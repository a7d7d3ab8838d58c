package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the DivisionIds table; filled from get-masters.
 */
@Entity(tableName = "DivisionIds")
data class DivisionId(
    @PrimaryKey
    var id: String = "",
    var name: String? = null,
    var short_name: String? = null,
    var is_locked: String? = null,
    var is_deleted: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var settings_company_id: String? = null,
    var division_id: String? = null,
    var settings_url: String? = null,
    var settings_color: String? = null,
    var settings_company_name: String? = null,
    var settings_company_address: String? = null,
    var settings_company_phone: String? = null,
    var settings_company_website: String? = null,
    var settings_company_email: String? = null
)
