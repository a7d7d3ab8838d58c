/*
 * A callback for a Boolean and nullable event-list pair that discards both values.
 */
package com.torrimex.smartpm.modules.calendar

import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB

// Ignores the loaded events.
object EventsLoadedHandler : Function1<Pair<Boolean, List<CalendarEventsLocalDB>?>, Unit> {
    override fun invoke(it: Pair<Boolean, List<CalendarEventsLocalDB>?>) {
    }
}
