/*
 * Gson maps the JSON key calendar_data onto a nullable list of calendar event entries, which
 * starts empty when the key is absent.
 */
package com.torrimex.smartpm.models.response_models

import com.torrimex.smartpm.models.response_models.calendar_events_res.CalendarEvensData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CalendarEventListResponceModel(
     @SerializedName("calendar_data")
    var calendarData: List<CalendarEvensData>? = ArrayList(),
): Serializable
