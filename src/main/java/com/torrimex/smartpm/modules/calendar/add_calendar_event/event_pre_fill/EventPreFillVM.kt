/*
 * Holds the event pre-fills read from the local Room database, kept sorted by name, and lets the
 * screen narrow them with a case-insensitive name search. The database flow is collected on the IO
 * dispatcher, and each emission replaces the whole list on the main dispatcher.
 * filteredEventPreFill recomputes whenever either the list or the query changes. The screen
 * records the picked id in selectedEventPreFillId, and navigateBack looks up that id's name in the
 * current list before handing both back. Construction also starts connectivity tracking and
 * signals the base class that arguments are ready.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.event_pre_fill

import android.app.Application
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.EventPreFill
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.navigation.NavHostController

class EventPreFillVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver
) :
    BaseViewModel(application, savedStateHandle, dataStoreUtil) {
    companion object {
        const val TITLE = "Event Pre Fill"
    }

    /**
     * Empty until the first database emission arrives, so lookups made before then find nothing.
     */
    private val _eventPreFill = MutableStateFlow(listOf<EventPreFill>())
    val eventPreFill: StateFlow<List<EventPreFill>> = _eventPreFill

    var selectedEventPreFillId by mutableStateOf<String?>(null)
    private val _searchQuery = MutableStateFlow("") // State for search query
    val searchQuery: StateFlow<String> = _searchQuery

    // Expose filtered event pre-fills based on search query
    val filteredEventPreFill: Flow<List<EventPreFill>> =
        combine(_searchQuery, _eventPreFill) { query, eventPreFill ->
            if (query.isNotBlank()) {
                // An entry with a null name never matches a non-blank query, because null == true
                // is false; the query "mee" keeps "Team Meeting".
                eventPreFill.filter { it.name?.contains(query, ignoreCase = true) == true }
            } else {
                eventPreFill
            }
        }

    var leadModel = LeadModel()

    init {
        title.value = TITLE
        initializePreFill()
        observeConnectivity()
        triggerArgsReceived()
    }

    private fun triggerArgsReceived() {
        // Sends on getArgsChannel, which comes from BaseViewModel, from the main dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
    }

    private fun observeConnectivity() {
        viewModelScope.launch {
            // Only the Available status sets internetAvailable to true; any other status sets it
            // to false.
            connectivityObserver.observe().collect { status ->
                internetAvailable.value = status == ConnectivityObserver.Status.Available
            }
        }
    }
    private fun initializePreFill() {
        viewModelScope.launch(Dispatchers.IO) {
            val work = appDatabase.eventPreFillDao().getEventPreFillDetails()
            // Errors are only logged, so the list keeps its last published value.
            work.catch { error ->
                Log.e("ERROR", error.message.toString())
            }.collect { status ->
                val sortedList = status.sortedBy { it.name?.lowercase(Locale.ROOT) ?: "" }
                withContext(Dispatchers.Main) {
                    _eventPreFill.value = sortedList
                }
            }
        }

    }

    override fun afterArgsReceived() {
        // Only a stored non-null user replaces the current one; a missing record leaves the
        // inherited user unchanged.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { user ->
            if (user != null) {
                this.user = user
            }
        }
    }

    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * Hands the chosen pre-fill back to the add-event screen (eventPreFill_id and eventPreFill_name
     * on the previous entry), passes its name to onSelected and goes back. With nothing chosen it
     * only goes back.
     */
    fun navigateBack(navController: NavHostController, onSelected: (String) -> Unit) {
        val id = selectedEventPreFillId
        if (id != null) {
            // If the id is no longer in the list, or its entry has no name, the empty string is
            // still stored and passed to onSelected.
            val name = getValueOfEventPreFill(id) ?: ""
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("eventPreFill_id", id)
                set("eventPreFill_name", name)
            }
            onSelected(name)
        }
        // Runs in both branches, so the screen is always left.
        navController.popBackStack()
    }

    fun getValueOfEventPreFill(id: String): String? {
        // A linear search of the current list, where the first entry with a matching id wins; it
        // returns null when no entry matches.
        return _eventPreFill.value.find { it.id == id }?.name
    }
}
