/*
 * Shows the stored calendar events whose date span covers one selected date. When the view model
 * is created, it reads that date from the saved state. It then loads every event from the Room
 * database and keeps those whose start and end dates contain the date. The result goes into an
 * observable Compose list, sorted descending by date.
 */
package com.torrimex.smartpm.modules.calendar.event_list

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB
import com.torrimex.smartpm.network.Repository
import com.zalrorel.mvvmdemo.utils.Utilities
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EventListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase,
    val repository: Repository
) :
    BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {


    var calendarEventsList = mutableStateListOf<CalendarEventsLocalDB>()
    /**
     * Holds text in yyyy-MM-dd form, and stays null when the saved state lacks the key or holds an
     * empty value.
     */
    var selectedDate : MutableState<String?> = mutableStateOf(null)

    init {
        this.title.value = "Calendar Event List"
        initialization()
    }

    private fun initialization() {
        if (!savedStateHandle.get<String>("selectedDate").isNullOrEmpty()) {
            selectedDate.value = savedStateHandle.get<String>("selectedDate")
        }
        // This runs after selectedDate is set, so the first filter uses the saved date.
        getLocalEvents()

    }


    /**
     * Callers can run this again after changing selectedDate; every run reloads all events from
     * the database.
     */
    fun getLocalEvents(){
        viewModelScope.launch {
            val data = appDatabase.calendarEventsDao().getAllCalendarEvents()

            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // Keep only events whose start..end range contains the selected date
            val filteredList = data.filter { event ->
                val startDate = event.start_date?.let { LocalDate.parse(it, formatter) }
                // Text not in yyyy-MM-dd form makes parse throw, which ends this launch before the
                // list changes.
                val endDate = event.end_date?.let { LocalDate.parse(it, formatter) }
                // Without a selected date no event matches.
                val selectedLocalDate = selectedDate.value?.let { LocalDate.parse(it, formatter) }

                if (startDate != null && endDate != null && selectedLocalDate != null) {
                    // Both ends are inclusive, so an event that starts and ends on the selected
                    // day still matches.
                    selectedLocalDate >= startDate && selectedLocalDate <= endDate
                } else {
                    false
                }
            }
            // The sort key is the converted date field, not start_date, and a null date makes the
            // !! throw.
            val sortedList = filteredList.sortedByDescending {
                Utilities.convertDateFormat(it.date!!)
            }

            // The same list is refilled, so anyone holding it sees the new contents.
            calendarEventsList.clear()
            calendarEventsList.addAll(sortedList)

        }
    }
}
