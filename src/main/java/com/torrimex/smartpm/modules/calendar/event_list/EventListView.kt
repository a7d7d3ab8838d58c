/*
 * Shows a screen listing calendar events inside a Scaffold with the shared top bar, and builds
 * each list row from one CalendarEventsLocalDB record. The view model is handed the nav
 * controller, and a one-shot effect reloads local events and passes on the saved flag when the
 * screen is returned to. A row shows the date range and then each optional text field that is
 * present and non-empty, all tinted with the event's colour or black.
 */
package com.torrimex.smartpm.modules.calendar.event_list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.zalrorel.mvvmdemo.utils.Utilities
import java.util.Locale

@Composable
fun EventListView(navController: NavHostController, vm: EventListVM = hiltViewModel()){
    // This runs on every recomposition, not once, so the view model is given the controller again
    // each time.
    vm.setNavController(navController)
    // Back from an edited event (event_saved! on this entry, handed on by its preview): read the
    // day's events again, and hand the flag on to the calendar below.
    LaunchedEffect(Unit) {
        // remove both reads and clears the flag, so one return triggers one reload; a missing or
        // false flag does nothing.
        if (navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("event_saved!") == true) {
            navController.previousBackStackEntry?.savedStateHandle?.set("event_saved!", true)
            vm.getLocalEvents()
        }
    }
    Scaffold(
        topBar = {
            MainTopBar(vm)
        },
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                content = EventListContent(vm, navController), )},
        )
}

@Composable
fun EventListViewItem(db: CalendarEventsLocalDB?){
    Column(Modifier.fillMaxSize().padding(horizontal = 8.dp, vertical = 8.dp)) {

        // A null record leaves the Column empty.
        db?.let{
            // toColorInt parses a colour string such as "#1E88E5" and throws on text it cannot
            // parse; a null colour falls back to black. start_date and end_date are
            // force-unwrapped, so a null throws.
            Text(text = "${Utilities.convertDateFormat(db.start_date!!)} To ${Utilities.convertDateFormat(db.end_date!!)}", color = db.event_text_color?.let { Color(it.toColorInt()) }
                ?: Color.Black)
            Spacer(Modifier.height(5.dp))
            // A null or empty title is skipped together with its spacer.
            db.title?.let {
                if (it.isNotEmpty()) {
                    // With title "inspection" and a null pre-fill name this shows "Inspection - ",
                    // because the separator is always added. Capitalising with Locale.ROOT keeps
                    // the result the same on every device locale.
                    Text(
                        text = "${it.replaceFirstChar {
                            it.uppercase(Locale.ROOT)
                        }} - ${db.event_pre_fill_name ?: ""}",
                        color = db.event_text_color?.let { Color(it.toColorInt()) } ?: Color.Black
                    )
                    Spacer(Modifier.height(4.dp))
                }
            }
            db.sub_title?.let {
                if (it.isNotEmpty()) {
                    Text(
                        text = it.replaceFirstChar {
                            it.uppercase(Locale.ROOT)
                        },
                        color = db.event_text_color?.let { Color(it.toColorInt()) } ?: Color.Black
                    )
                    Spacer(Modifier.height(4.dp))
                }
            } // subtitle
            db.sub_title2?.let {
                if (it.isNotEmpty()) {
                    Text(
                        text = it.replaceFirstChar {
                            it.uppercase(Locale.ROOT)
                        },
                        color = db.event_text_color?.let { Color(it.toColorInt()) } ?: Color.Black)
                    Spacer(Modifier.height(4.dp))
                }
            } // second subtitle
            db.job_city?.let {
                if (it.isNotEmpty()) {
                    Text(text = it.replaceFirstChar {
                        it.uppercase(Locale.ROOT)
                    }, color = db.event_text_color?.let { Color(it.toColorInt()) } ?: Color.Black)
                    Spacer(Modifier.height(4.dp))
                }
            } // city
            // Vendor is the last field, so no spacer follows it.
            db.vendor_name?.let {
                if (it.isNotEmpty()) Text(text = it.replaceFirstChar {
                    it.uppercase(Locale.ROOT)
                }, color = db.event_text_color?.let { Color(it.toColorInt()) } ?: Color.Black)

            } // vendor
        }
    }
}
