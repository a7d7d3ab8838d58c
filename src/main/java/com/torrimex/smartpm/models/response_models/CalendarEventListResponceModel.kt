package com.torrimex.smartpm.models.response_models

import com.torrimex.smartpm.models.demo_model.CalendarData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defaults to an empty list, but an explicit JSON null still yields null.
 */
data class CalendarEventListResponceModel(
     @SerializedName("calendar_data")
    var calendarData: List<CalendarData>? = ArrayList(),
): Serializable
