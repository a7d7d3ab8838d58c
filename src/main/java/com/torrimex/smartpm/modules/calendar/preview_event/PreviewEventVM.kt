/*
 * Shows one calendar event from the local Room table, found by the "event_id" navigation argument,
 * and lets the screen refresh it from the server or delete it. On creation the stored user is read
 * and the id is taken from the saved state before getLocalEvents searches the table, so the lookup
 * has an id to compare. The user's token and company code fill the authorization and Company-Code
 * headers of both requests here. Server results are written back into the same table and then into
 * eventDetails, the Compose state the screen reads.
 */
package com.torrimex.smartpm.modules.calendar.preview_event

import android.app.Application

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.response_models.calendar_events_res.EventData
import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi

import com.google.gson.JsonElement
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

import unnamed.Photos

/**
 * Hilt supplies every constructor argument; dataStoreUtil and appDatabase go both to BaseViewModel
 * and to the fields used below.
 */
@HiltViewModel
class PreviewEventVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase,
    val repository: Repository,


    ) :
    BaseViewModel(application, savedStateHandle,dataStoreUtil,appDatabase) {
    /**
     * Read by the local lookup and the delete call; set only from the saved state during
     * initialization.
     */
    var eventId: MutableState<String?> = mutableStateOf(null)

    // Compose state, so the preview redraws once getLocalEvents has found the event.
    var eventDetails: CalendarEventsLocalDB by mutableStateOf(CalendarEventsLocalDB())

    var calendarEventsPhotos : MutableState<Photos?> = mutableStateOf(null)




    init {
        title.value = "Preview Event"


        initialization()

    }

    private fun initialization() {

        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            if (it != null) {
                user = it
            }
        }
        // An empty id is treated like a missing one, so eventId stays null.
        if (!savedStateHandle.get<String>("event_id").isNullOrEmpty()){
            eventId.value = savedStateHandle["event_id"]
        }
        // Runs after eventId is set, since the lookup filters on it.
        getLocalEvents()






    }
    fun getLocalEvents(){
        viewModelScope.launch {
            appDatabase.calendarEventsDao().getAllCalendarEvents().let { eventList ->
                val detail = eventList.firstOrNull() { eventId.value != null && eventId.value == it.id }
                if (detail != null) {
                    eventDetails = detail
                }

            }
        }
        // launch returns at once, so this save runs before the lookup finishes; it stores the
        // current id under EDIT_EVENT_BY_ID.
        dataStoreUtil.saveData(DataStoreKeys.EDIT_EVENT_BY_ID, eventId.value.toString())
    }


    /**
     * After an edit: fetches the event's days again and stores and shows the server's copy of it,
     * its list fields kept as text as the calendar stores them. An event no longer on those days
     * stays as shown.
     */
    fun reloadEvent() {
        // Captured before the call, so the response is matched against the event shown when the
        // reload began, even if eventDetails changes meanwhile.
        val shown = eventDetails
        repository.makeCall(object : ApiProcessor<Response<JsonElement>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<JsonElement> {
                // The query spans the event's own dates and calendar option; any missing value is
                // sent as an empty string.
                val params = linkedMapOf("start_date" to shown.start_date.orEmpty(), "end_date" to shown.end_date.orEmpty(),
                    "calendar_option[0]" to shown.calendar_option.orEmpty())
                return retrofitApi.getCalendarList(params, hashMapOf("authorization" to (user.token ?: ""), "Company-Code" to (user.company_code ?: "")))
            }

            override fun onResponse(res: Response<JsonElement>) {
                // If there is no body, no calendar_data, or no entry with this id, the callback
                // ends with nothing saved or shown.
                val data = gson.fromJson(res.body(), EventData::class.java)?.calendar_data?.firstOrNull { it.id == shown.id } ?: return
                val json = gson.toJsonTree(data).asJsonObject
                // Each list is replaced by its toString text, so these fields are plain strings
                // when the JSON is read as CalendarEventsLocalDB.
                listOf("to_users" to data.to_users, "predecessors_events" to data.predecessors_events, "tagged_users" to data.tagged_users,
                    "photos" to data.photos, "history" to data.history).forEach { (name, list) -> json.addProperty(name, list.toString()) }
                val event = gson.fromJson(json, CalendarEventsLocalDB::class.java)
                // The database write runs off the main thread; eventDetails is set back on Main
                // because it is Compose state.
                viewModelScope.launch(Dispatchers.IO) {
                    appDatabase.calendarEventsDao().updateCalendarEventsDetails(event)
                    withContext(Dispatchers.Main) { eventDetails = event }
                }
            }
        })
    }

    // Parses the toString() form of Photos entries back into objects; null when nothing matches.
    fun parsePhotosObject(input: String): List<Photos>? {
        // Groups 1 to 7 are the seven fields in order. attachment and created_at stop at the next
        // comma, and updated_at stops at the closing parenthesis. For example, "Photos(id=1,
        // event_id=2, attachment=a.jpg, file_size=0.5, is_deleted=0, created_at=t1,
        // updated_at=t2)" yields one Photos with id "1" and attachment "a.jpg".
        val photosRegex = "Photos\\(id=(\\d+), event_id=(\\d+), attachment=([^,]+), file_size=([\\d.]+), is_deleted=(\\d+), created_at=([^,]+), updated_at=([^)]+)\\)".toRegex()
        val matches = photosRegex.findAll(input)

        return matches.map { match ->
            Photos(
                id = match.groupValues[1],
                event_id = match.groupValues[2],
                attachment = match.groupValues[3],
                file_size = match.groupValues[4],
                is_deleted = match.groupValues[5],
                created_at = match.groupValues[6],
                updated_at = match.groupValues[7],
            )
        }.toList().takeIf { it.isNotEmpty() }
    }



    fun deleteEventByAPI(onSuccess: () -> Unit){
        repository.makeCall(object : ApiProcessor<Response<BaseResponse<ArrayList<String>>>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<ArrayList<String>>> {
                val headers = HashMap<String, String>()
                headers["authorization"] = user.token ?: ""
                headers["Company-Code"] = user.company_code ?: ""
                // Progress starts when the request is built and is cleared in both onResponse and
                // onError.
                emitProgress(true)
                return retrofitApi.deleteEventApi(eventId.value.toString(), headers)
            }

            override fun onResponse(res: Response<BaseResponse<ArrayList<String>>>) {
                emitProgress(false)
                // A missing body counts as failure and shows an empty message.
                if (res.body()?.success == true) {
                    alert(res.body()?.message ?: "")

                    // The local row is removed in the background; onSuccess runs right away
                    // without waiting for it.
                    viewModelScope.launch(Dispatchers.IO) {
                        appDatabase.calendarEventsDao().deleteSingleCalendarEventsDetails(eventId.value.toString())
                    }

                    onSuccess()


                } else {
                    alert(res.body()?.message ?: "")
                }
            }

            override fun onError(message: String) {
                // The base handling runs first, then the progress is cleared and the message
                // shown.
                super.onError(message)
                emitProgress(false)
                alert(message)
            }
        })
    }




}
