/*
 * Models the autocomplete reply body, which Gson fills from its predictions array.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap

data class GooglePredictionResponse(
    val predictions: List<Prediction>
)
