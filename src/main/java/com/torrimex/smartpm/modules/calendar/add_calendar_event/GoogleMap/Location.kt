/*
 * Holds a latitude and longitude pair, which Gson reads from a geocode result.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap

data class Location(
    val lat: Double,
    val lng: Double
)
