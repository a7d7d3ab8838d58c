/*
 * Holds one calendar event record from a response model as a plain data class, so equality,
 * hashing, copy and toString cover every constructor property. Each single value, including dates,
 * times, coordinates, flags and counts, is kept as a nullable String, while the five list
 * properties are declared non-null.
 */
package com.torrimex.smartpm.models.response_models.calendar_events_res

import unnamed.History
import unnamed.Photos
import unnamed.Tagged_users

/**
 * Counts and coordinates such as po_station_count or latitude stay text, so callers must parse
 * them and handle null or non-numeric values themselves. Any code that builds an instance must
 * supply every list, passing an empty list when there are no items.
 */
data class CalendarEvensData(
    val id: String?,
    val date: String?,
    val start_date: String?,
    val end_date: String?,
    val calendar_option: String?,
    val all_day_event: String?,
    val start_time: String?,
    val end_time: String?,
    val client_id: String?,
    val vendor_id: String?,
    val address_option: String?,
    val location: String?,
    val latitude: String?,
    val longitude: String?,
    val title: String?,
    val sub_title: String?,
    val description: String?,
    val jobs_latitude: String?,
    val jobs_longitude: String?,
    val vendors_latitude: String?,
    val vendors_longitude: String?,
    val calendar_options_color: String?,
    val event_text_color: String?,
    val type: String?,
    val event_pre_fill_name: String?,
    val status: String?,
    val contract_status: String?,
    val vendor_name: String?,
    val est_station_count: String?,
    val budget_station_count: String?,
    val meas_station_count: String?,
    val po_station_count: String?,
    val pro_station_count: String?,
    val wo_station_count: String?,
    val problem_log_count: String?,
    val co_station_count: String?,
    val sub_title2: String?,
    val division_short_name: String?,
    val job_city: String?,
    val job_name: String?,
    val event_data_size: String?,
    val tagged_users: List<Tagged_users>,
    val to_users: List<String>,
    val photos: List<Photos>,
    val predecessors_events: List<String>,
    val history: List<History>
)
