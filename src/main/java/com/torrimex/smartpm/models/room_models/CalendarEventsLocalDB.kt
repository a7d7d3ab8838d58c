package com.torrimex.smartpm.models.room_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A calendar event as stored for offline use: every field is kept as text, list-like fields
 * (to_users, predecessors_events, tagged_users, photos, history) as their JSON or toString text.
 */
@Entity(tableName = "CalendarEventsLocal")
data class CalendarEventsLocalDB(
    @PrimaryKey
    var id: String = "",
    var date: String? = null,
    var start_date: String? = null,
    var end_date: String? = null,
    var calendar_option: String? = null,
    var all_day_event: String? = null,
    var start_time: String? = null,
    var end_time: String? = null,
    var client_id: String? = null,
    var vendor_id: String? = null,
    var address_option: String? = null,
    var location: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var title: String? = null,
    var sub_title: String? = null,
    var description: String? = null,
    var jobs_latitude: String? = null,
    var jobs_longitude: String? = null,
    var vendors_latitude: String? = null,
    var vendors_longitude: String? = null,
    var calendar_options_color: String? = null,
    var event_text_color: String? = null,
    var type: String? = null,
    var event_pre_fill_name: String? = null,
    var status: String? = null,
    var contract_status: String? = null,
    var vendor_name: String? = null,
    var est_station_count: String? = null,
    var budget_station_count: String? = null,
    var meas_station_count: String? = null,
    var po_station_count: String? = null,
    var pro_station_count: String? = null,
    var wo_station_count: String? = null,
    var problem_log_count: String? = null,
    var co_station_count: String? = null,
    var sub_title2: String? = null,
    var division_short_name: String? = null,
    var job_city: String? = null,
    var job_name: String? = null,
    var event_data_size: String? = null,
    var to_users: String? = null,
    var predecessors_events: String? = null,
    var tagged_users: String? = null,
    var photos: String? = null,
    var history: String? = null,
    var job_id: String? = null
)
