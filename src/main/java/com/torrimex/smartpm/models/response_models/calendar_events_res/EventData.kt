package com.torrimex.smartpm.models.response_models.calendar_events_res

import com.google.gson.annotations.SerializedName

/**
 * Body of the calendar list call, parsed by hand from the JsonElement. The list defaults to empty
 * when the key is missing, but an explicit JSON null still yields null, which the callers' catch
 * blocks absorb.
 */
data class EventData(
    @SerializedName("calendar_data")
    val calendar_data: ArrayList<CalendarEvensData> = arrayListOf(),
)
