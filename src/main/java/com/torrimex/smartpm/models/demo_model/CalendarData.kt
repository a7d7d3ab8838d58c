/*
 * Holds one calendar event as a Room entity that can also be passed between Android components as
 * a Parcelable, with the nested TaggedUser and History types carried inside it. Every scalar value
 * is stored as a nullable String, so dates, times, coordinates, flags such as all_day_event and
 * the station counts all need parsing by whoever reads them. The id field is the primary key, so
 * two events with the same id, including the default empty string, map to one row.
 */
package com.torrimex.smartpm.models.demo_model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Most parameters default to empty strings or empty lists, but latitude, longitude,
 * budget_station_count, division_short_name, to_users and history have no default, so every
 * constructor call must pass them. Of these, only to_users and history are non-null.
 */
@Entity
@Parcelize
data class CalendarData (
    @PrimaryKey
    var id: String ="",
    @ColumnInfo
    var date: String?="",
    @ColumnInfo
   var start_date: String?="",
    @ColumnInfo
    var end_date: String?="",
    @ColumnInfo
    var calendar_option: String?="",
    @ColumnInfo
    var all_day_event: String?="",
    @ColumnInfo
    var start_time:  String?="",
    @ColumnInfo
    var end_time:   String?="" ,
    @ColumnInfo
    var client_id:  String?="" ,
    @ColumnInfo
    var vendor_id:  String?="" ,
    @ColumnInfo
    var address_option: String?="",
    @ColumnInfo
    var location: String?="",
    @ColumnInfo
    var latitude: String?,
    @ColumnInfo
    var longitude: String?,
    @ColumnInfo
    var title: String?="",
    @ColumnInfo
    var sub_title: String?="",
    @ColumnInfo
    var description: String?="",
    @ColumnInfo
    var jobs_latitude: String?="",
    @ColumnInfo
    var jobs_longitude: String?="",
    @ColumnInfo
    var vendors_latitude: String?="",
    @ColumnInfo
    var vendors_longitude: String?="",
    @ColumnInfo
    var calendar_options_color: String?="",
    @ColumnInfo
    var event_text_color: String?="",
    @ColumnInfo
    var type: String?="",
    @ColumnInfo
    var event_pre_fill_name: String?="",
    @ColumnInfo
    var status: String?="",
    @ColumnInfo
    var contract_status: String?="",
    @ColumnInfo
    var vendor_name: String?="",
    @ColumnInfo
    var est_station_count: String?="",
    @ColumnInfo
   var budget_station_count: String?,
    @ColumnInfo
   var meas_station_count: String?="",
    @ColumnInfo
    var po_station_count: String?="",
    @ColumnInfo
  var pro_station_count: String?="",
    @ColumnInfo
   var wo_station_count: String?="",
    @ColumnInfo
  var problem_log_count: String?="",
    @ColumnInfo
    var sub_title2: String?="",
    @ColumnInfo
    var division_short_name: String?,
    @ColumnInfo
    var job_city: String?="",
    @ColumnInfo
    var job_name: String?="",
    @ColumnInfo
    var event_data_size: String?="",
    @ColumnInfo
    var tagged_users: List<TaggedUser> = emptyList(),
    @ColumnInfo
    var to_users: List<String> ,
    @ColumnInfo
    var photos: List<PhotosEventModelItem>?= emptyList(),
    @ColumnInfo
    var predecessors_events: List<String> = emptyList(),
    var history: List<History>

) : Parcelable {
    // Parcelable user tag attached to an event, holding its own calendar_id next to the parent's
    // id, with every field nullable and defaulting to an empty string.
    @Parcelize
    data class TaggedUser(
        @ColumnInfo
        var id: String?="",
        @ColumnInfo
        var username: String?="",
        @ColumnInfo
       var name: String?="",
        @ColumnInfo
        var calendar_id: String?=""
    ) : Parcelable



    // Parcelable change record for an event in which before_change and after_change have no
    // default, so each History must be built with both values, though either may be null.
    @Parcelize
    data class History(
        @ColumnInfo
        var id: String?="",
        @ColumnInfo
        var calendar_id: String?="",
        @ColumnInfo
        var type: String?="",
        @ColumnInfo
        var user_id: String?="",
        @ColumnInfo
        var before_change: String?,
        @ColumnInfo
        var after_change: String?,
        @ColumnInfo
        var is_deleted: String?="",
        @ColumnInfo
        var date_time: String?="",
        @ColumnInfo
        var user_name: String?="",
        @ColumnInfo
        var type_of_record: String?=""
    ) : Parcelable
}
