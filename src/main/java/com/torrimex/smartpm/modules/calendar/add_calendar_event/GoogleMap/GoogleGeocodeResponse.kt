package com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap

/**
 * Gson fills this from the geocode JSON; only results is read, and of it only the first entry.
 * results is typed non-null, so a reply without that key fails inside the caller's try block.
 */
data class GoogleGeocodeResponse(
    val results: List<GeocodeResult>,
    val status: String?
)
