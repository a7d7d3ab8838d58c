package com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap

/**
 * Autocomplete predictions here are the same Places JSON the work center reads, so this package
 * uses the response_models class under its plain name.
 */
typealias Prediction = com.torrimex.smartpm.models.response_models.Prediction
