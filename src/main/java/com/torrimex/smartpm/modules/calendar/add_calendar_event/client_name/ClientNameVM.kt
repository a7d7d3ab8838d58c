/*
 * The view model backs a client picker. It streams leads from the local Room table, sorts them by
 * lowercased first name, and exposes both the full list and a flow filtered by the current search
 * query. Picking an id through getValueOfClientName fills the address and map position from the
 * stored lead and returns its display name. Construction sets the title, starts the lead and
 * connectivity collectors, and sends on getArgsChannel. The afterArgsReceived override emits on
 * isFetchStates and loads the stored user.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.client_name

import android.app.Application
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class ClientNameVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {

    companion object {
        const val TITLE = "Clients"
    }

    var leadModel: LeadModel = LeadModel()

    var address = mutableStateOf("")
    val selectedLatLng = mutableStateOf<com.google.android.gms.maps.model.LatLng?>(null)

    private val _clientName = MutableStateFlow<List<LeadModel>>(emptyList())
    val clientName: StateFlow<List<LeadModel>> = _clientName

    private val selectedClientNameId: MutableState<String?> = mutableStateOf(null)

    // Search
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery
    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * A blank or whitespace-only query returns the whole sorted list. Otherwise first names are
     * matched case-insensitively as substrings, so "an" keeps "Anna" and "Dan". Leads with a null
     * first name never match a non-blank query. The flow re-emits whenever either the query or the
     * list changes.
     */
    val filteredClientName: Flow<List<LeadModel>> =
        _searchQuery.combine(_clientName) { query, clientNames ->
            if (query.isBlank()) clientNames
            else clientNames.filter {
                it.firstname?.contains(query, ignoreCase = true) == true
            }
        }

    init {
        title.value = TITLE
        initialize()
        observeConnectivity()
        triggerArgsReceived()
    }

    /**
     * Observes the local leads table and publishes the leads sorted by first name.
     */
    private fun initialize() {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.leadsDao().getLeadsDetails()
                .catch {
                    Log.e("ERROR", it.message.toString())
                }.collect {
                    // Null first names sort as an empty string, which puts them first. Lowercasing
                    // puts "alice" before "Bob".
                    val sortedClientName = it.sortedBy { it.firstname?.lowercase() ?: "" } // Sort clients by first name ascending
                    // The value is published on the main dispatcher, while the Room query itself
                    // is collected on IO.
                    withContext(Dispatchers.Main) {
                        _clientName.value = sortedClientName
                    }
                }
        }
    }

    private fun triggerArgsReceived() {
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
    }

    /**
     * Only the latest emitted list is searched. Before the DAO flow first emits, or for an unknown
     * id, this returns null and leaves address and selectedLatLng untouched.
     */
    fun getValueOfClientName(id: String): String? {
        val client = _clientName.value.find { it.id == id }
        client?.let {
            address.value = getAddress(it)
            // The map position is set only when both coordinates parse as doubles. Otherwise the
            // previous selectedLatLng stays.
            it.latitude?.toDoubleOrNull()?.let { lat ->
                it.longitude?.toDoubleOrNull()?.let { lng ->
                    selectedLatLng.value =
                        com.google.android.gms.maps.model.LatLng(lat, lng)
                }
            }
            return "${it.firstname} ${it.lastname}"
        }
        return null
    }

    fun getSelectedClientNameId(): String? = selectedClientNameId.value

    fun setSelectedClientNameId(value: String?) {
        selectedClientNameId.value = value
    }

    private fun observeConnectivity() {
        viewModelScope.launch {
            // Any status other than Available sets internetAvailable to false.
            connectivityObserver.observe().collect { status ->
                internetAvailable.value = status == ConnectivityObserver.Status.Available
            }
        }
    }

    override fun afterArgsReceived() {
        viewModelScope.launch { isFetchStates.emit(true) }
        // A null result leaves user as it was.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            if (it != null) {
                user = it
            }
        }
    }
}
