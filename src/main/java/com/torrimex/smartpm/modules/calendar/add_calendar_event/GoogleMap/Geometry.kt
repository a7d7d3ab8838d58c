package com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap

/**
 * The geometry of a geocode result; only location is read. Unlike the response_models Geometry,
 * location holds non-null coordinates, because GoogleMapVM builds a LatLng from them directly.
 */
data class Geometry(
    val location: Location
)
