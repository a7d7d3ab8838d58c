package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the work_task_item_local table; filled from get-masters.
 */
@Entity(tableName = "work_task_item_local")
data class WorkTaskItem(
    @PrimaryKey
    var id: String = "",
    var address_option: String? = null,
    var all_day_event: String? = null,
    var amount: String? = null,
    var assigned_to: String? = null,
    var assigned_user_fullname: String? = null,
    var calendar_option: String? = null,
    var category_id: String? = null,
    var client_id: String? = null,
    var close_at: String? = null,
    var created_at: String? = null,
    var created_by: String? = null,
    var created_user_fullname: String? = null,
    var description: String? = null,
    var end_date: String? = null,
    var end_time: String? = null,
    var first_notification: String? = null,
    var group_id: String? = null,
    var is_deleted: String? = null,
    var label: String? = null,
    var label_color: String? = null,
    var label_name: String? = null,
    var latitude: String? = null,
    var level: String? = null,
    var location: String? = null,
    var longitude: String? = null,
    var name: String? = null,
    var project_id: String? = null,
    var project_short_name: String? = null,
    var resource_type: String? = null,
    var resource_user_id: String? = null,
    var resource_vendor_id: String? = null,
    var second_notification: String? = null,
    var short_name: String? = null,
    var start_date: String? = null,
    var start_time: String? = null,
    var status: String? = null,
    var status_name: String? = null,
    var task_level_color: String? = null,
    var updated_at: String? = null,
    var vendor_id: String? = null,
    var year: String? = null
)
