/*
 * Lets the user pick a sub-calendar from the locally stored calendar options, search them by name,
 * and send the choice back to the previous screen. Setup in init starts a database collection that
 * sorts entries by lowercase name and publishes them into _subCalendar. filteredSubCalendar
 * recomputes whenever either the query or that list changes. A connectivity collector keeps
 * internetAvailable current, and afterArgsReceived loads the stored user. onDone reads
 * selectedSubCalendarId and the current list to write the id and name into the previous back-stack
 * entry before popping.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.sub_calendar

import android.app.Application
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.work.WorkManager
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

@HiltViewModel
class SubCalendarVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,

    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver,
) : BaseViewModel(application, savedStateHandle, dataStoreUtil) {

    companion object {
        const val TITLE = "Sub-Calendar"
    }

    var leadModel = LeadModel()
    private val _subCalendar =
        MutableStateFlow<List<CalendarOptions>>(emptyList())
    val subCalendar: StateFlow<List<CalendarOptions>> get() = _subCalendar
    /**
     * Null means nothing is chosen, so onDone writes no result.
     */
    var selectedSubCalendarId by mutableStateOf<String?>(null)

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> get() = _searchQuery

    /**
     * A blank or whitespace-only query yields the full list; otherwise each entry whose name
     * contains the query, ignoring case, is kept, and entries with a null name never match, e.g.
     * "team" keeps "Sales Team".
     */
    val filteredSubCalendar: Flow<List<CalendarOptions>> =
        combine(_searchQuery, _subCalendar) { query, subCalendars ->
            if (query.isNotBlank()) {
                subCalendars.filter { it.name?.contains(query, ignoreCase = true) == true }
            } else {
                subCalendars

            }
        }

    init {
        title.value = TITLE
        initializeVendors()
        observeConnectivity()
        triggerArgsReceived()
    }

    private fun initializeVendors() {
        viewModelScope.launch(Dispatchers.IO) {
            // Null names sort as empty strings, so they come first, and lowercasing orders "alpha"
            // before "Beta".
            appDatabase.calendarOptionsDao().getCalendarOptionsDetails()
                .catch { e -> Log.e("ERROR", e.message.toString()) }
                .collect { subCalendarEntities ->
                    val sortedSubCalendar= subCalendarEntities?.sortedBy { it.name?.lowercase() ?: "" }
                    // The sort runs on IO, and only the assignment to the state flow runs on Main.
                    withContext(Dispatchers.Main) {
                        _subCalendar.value = sortedSubCalendar!!
                    }
                }
        }
    }

    private fun triggerArgsReceived() {
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
    }

    private fun observeConnectivity() {
        // Collects for the ViewModel's lifetime; any status other than Available sets
        // internetAvailable to false.
        viewModelScope.launch {
            connectivityObserver.observe().collect { status ->
                internetAvailable.value = status == ConnectivityObserver.Status.Available
            }
        }
    }

    override fun afterArgsReceived() {
        // When nothing is stored, the callback gets null and the current user is left unchanged.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { user ->
            user?.let { this.user = it }
        }
    }

    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * Hands the chosen sub-calendar back to the add-event screen (sub_calendar_id and
     * sub_calendar_name on the previous entry) and goes back. With nothing chosen it only goes
     * back.
     */
    fun onDone(navController: NavHostController) {
        selectedSubCalendarId?.let { id ->
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("sub_calendar_id", id)
                set("sub_calendar_name", getValueOfSubCalendar(id) ?: "")
            }
        }
        navController.popBackStack()
    }

    /**
     * Gives null when no entry has the id, including before the first database emission; with
     * duplicate ids the first match wins. onDone then stores an empty name.
     */
    fun getValueOfSubCalendar(id: String): String? {
        return _subCalendar.value.firstOrNull { it.id == id }?.name
    }

}
