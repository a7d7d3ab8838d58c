/*
 * Builds the rows of the calendar event list for a lazy column. The class is a function of
 * LazyListScope, so an instance can be handed to a lazy column as its content. It adds rows in a
 * fixed order: the navigation bar, a header with the selected date, then one tappable row for each
 * entry in the view model's event list. The view model supplies the date and the events, and the
 * navigation controller drives both the bar and the tap-through to an event's preview screen.
 */
package com.torrimex.smartpm.modules.calendar.event_list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.zalrorel.mvvmdemo.utils.Utilities

internal class EventListContent(
    private val vm: EventListVM,
    private val navController: NavHostController,
) :
    (LazyListScope) -> Unit {
    /**
     * Runs each time the lazy column rebuilds its content, so the rows always follow the view
     * model's current event list.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // The trailing lambda is empty, so nothing extra runs from here.
            NavigationBar(vm, navController) { }
        }
        lazyColumn.item {
            // When no date is selected, the fixed fallback date string is formatted instead, and
            // the text turns white in dark theme.
            Text(
                text = Utilities.convertDateFormat(vm.selectedDate.value ?: "2025-05-14"),
                modifier = Modifier.padding(8.dp),
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Each event is tinted with its calendar colour and opens the event preview on tap
        lazyColumn.items(vm.calendarEventsList) { db: CalendarEventsLocalDB ->
            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .background(
                        Color(android.graphics.Color.parseColor(db.calendar_options_color)),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clickable {
                        // The route is the preview route plus "/" and the event id, so an event
                        // with id 7 opens that route followed by "/7".
                        navController.navigate(Screens.PreviewEventScreen.route + "/" + db.id)
                    }
            ) {
                EventListViewItem(db)
            }
        }

    }
}
