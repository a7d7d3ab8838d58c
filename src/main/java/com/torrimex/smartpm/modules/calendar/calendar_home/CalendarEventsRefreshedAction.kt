package com.torrimex.smartpm.modules.calendar.calendar_home

import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB

/**
 * Accepts a refreshed-events result pair of a flag and a nullable event list, and does nothing.
 */
object CalendarEventsRefreshedAction :
    (Pair<Boolean, List<CalendarEventsLocalDB?>?>) -> Unit {
    override fun invoke(it: Pair<Boolean, List<CalendarEventsLocalDB?>?>) {
    }
}
