package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in user (user/login, user/company-login; kept in DataStore as USER_DATA) and the
 * company's users from get-masters (kept in the User table).
 */
@Entity(tableName = "User")
data class User(
    @PrimaryKey
    var id: String = "",
    var username: String? = null,
    var email: String? = null,
    var token: String = "",
    var company_code: String = "",
    var company_name: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var name: String? = null,
    var logoUrl: String? = null,
    var profile_image_url: String? = null,
    var isOrganizer: Boolean = false,
    var isCrew: String? = null,
    var is_selected: Boolean = false,
    var calendar_options: List<CalendarOptions> = emptyList()
)
