/*
 * Holds one geocode result, of which only the geometry is read for coordinates.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap

data class GeocodeResult(
    val geometry: Geometry
)
