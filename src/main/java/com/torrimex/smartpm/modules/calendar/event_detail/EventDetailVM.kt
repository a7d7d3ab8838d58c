/*
 * Loads the event list saved for the selected day from the data store and keeps only the events
 * whose calendar colour matches a colour that is also read from the data store. It exposes the
 * result as Compose state for the details screen. Both reads are callbacks started from init. The
 * filter uses whatever colour is set when the day's data arrives, so it relies on the colour
 * callback having run first.
 */
package com.torrimex.smartpm.modules.calendar.event_detail

import android.app.Application
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.response_models.CalendarEventListResponceModel
import com.torrimex.smartpm.network.Repository
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EventDetailVM @Inject constructor(application: Application,
                                        savedState : SavedStateHandle,
                                        val dataStoreUtil: DataStoreUtil,
                                        val appDatabase: AppDatabase,
                                        val repository: Repository) : BaseViewModel(application, savedState, dataStoreUtil, appDatabase) {

    /**
     * Holds only the filtered events, and is a default-constructed model until the day's data has
     * been read.
     */
    val currentDayEventList: MutableState<CalendarEventListResponceModel> = mutableStateOf(CalendarEventListResponceModel())
    /**
     * Set by the first data-store read and used as the match key by the second one.
     */
    val selected_color: MutableState<String> = mutableStateOf("")

    init {
        title.value = " Details"

        // A stored value replaces the colour, while a null result leaves the colour unchanged and
        // only logs.
        dataStoreUtil.readData(DataStoreKeys.CALENDAR_LIST_EVENT_DETAILS_SELECTED_COLOR) {
            if (it != null) {
                Log.e("Calendar_Event_List", "$it: ")
                selected_color.value = it
                Log.e("Calendar_Event_List11", "$selected_color: ")
                Log.e("EventDetailVM", "data ==>${currentDayEventList.value}>>color>>${selected_color.value} ")
            } else {
                Log.e(
                    "CalendarEventListResponceModel",
                    "getDayEventList: data CalendarEventListResponceModel is null"
                )
            }
        }


        // The stored value is JSON text that Gson parses into the same response model.
        dataStoreUtil.readData(DataStoreKeys.CALENDAR_LIST_EVENT_SELECTED_DAY) {
            if (it != null) {
                val gson = Gson()
                Log.e("Calendar_Event_List", "$it: ")
                val final_data = gson.fromJson(it, CalendarEventListResponceModel::class.java)
                Log.e("Calendar_Event_List11", "${final_data.calendarData}: ")
                // Keep only the day's events in the selected calendar colour
                val filtered_data = final_data.calendarData?.filter {
                    // A null event gives a null colour, which never equals the String colour, so
                    // null entries are dropped. For example, events coloured A, B, A with A
                    // selected leave two.
                    it?.calendar_options_color == selected_color.value
                }
                // Only calendarData is carried into the new model, and a null parsed list stays
                // null rather than becoming empty.
                currentDayEventList.value =
                    CalendarEventListResponceModel(
                        calendarData = filtered_data
                    )
                Log.e(
                    "EventDetailVM",
                    "data ==>${currentDayEventList.value}>>size>>${currentDayEventList.value.calendarData?.size}>>color>>${selected_color.value}>>filtered_data >>${filtered_data} "
                )
            } else {
                Log.e(
                    "CalendarEventListResponceModel",
                    "getDayEventList: data CalendarEventListResponceModel is null"
                )
            }


        }


    }
}
