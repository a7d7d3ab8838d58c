/*
 * ViewModel for a lead-source picker. It streams lead sources from the local Room database into a
 * list sorted by name, and narrows that list with a search query. When the user is done, it writes
 * the chosen id and name into the previous back-stack entry. The lead-source list is shared by the
 * filtered flow, the id-to-name lookup and the Done handler. Init sets the title, starts the
 * database and connectivity collectors, then signals getArgsChannel.
 */
package com.torrimex.smartpm.modules.add_lead

import android.app.Application
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import androidx.navigation.NavHostController
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.ClientLeadSource
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeadSourceListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,

    private val connectivityObserver: ConnectivityObserver,

    ) : BaseViewModel(
    application = application,
    savedStateHandle = savedStateHandle,
    dataStore = dataStoreUtil
) {
    var leadModel = LeadModel()

    /**
     * Starts empty, so lookups return null and the filtered flow emits an empty list until the
     * database's first emission.
     */
    private val _leadsources = MutableStateFlow<List<ClientLeadSource>>(emptyList())
    val leadsources: StateFlow<List<ClientLeadSource>> = _leadsources

    // Id of the selected lead source
    var selectedLeadSourceId by mutableStateOf<String?>(null)

    init {
        title.value = TITLE
        initializeLeadSources()
        observeConnectivity()
        triggerArgsReceived()
    }

    private fun initializeLeadSources() {
        viewModelScope.launch(Dispatchers.IO) {
            // Collected on IO for as long as viewModelScope lives, so every later database change
            // re-sorts and republishes the list.
            appDatabase.clientLeadSourceDao().getClientLeadSourceDetails()
                .catch {
                    // An upstream error is only logged; the flow then completes and the list keeps
                    // its last value.
                    Log.e(
                        "ERROR",
                        it.message.toString(),
                    )
                }
                .collect { leadSources ->

                    val sortedLeadSource = leadSources.sortedBy { (it.name?.lowercase() ?: "") }
                    // The sort runs on IO but the StateFlow write happens on Main. Sorting
                    // compares lowercased names, so "apple" precedes "Banana", and a null name
                    // sorts as "" and lands first.
                    withContext(Dispatchers.Main) {
                        _leadsources.value = sortedLeadSource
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
     * get String name with input id
     */
    fun getValueOfLeadSources(id: String): String? {
        // A linear scan that returns the first entry with a matching id. It returns null for an
        // unknown id or before the list has loaded, and returns null too when the matching entry
        // has no name.
        for (value in _leadsources.value) {
            if (value.id == id) {
                return value.name
            }
        }
        return null
    }


    /*
     show search text, update search text value and search data from lead sources
    */

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * Re-emits whenever the query or the list changes. A blank query such as "  " passes the whole
     * list through. Otherwise matching is a case-insensitive substring test, so "ban" keeps
     * "Banana", and entries with a null name never match.
     */
    val filteredLeadSource: Flow<List<ClientLeadSource>> = combine(
        _searchQuery, _leadsources
    ) { text, datas ->
        if (text.isNotBlank()) {
            datas.filter { data ->
                (data.name?.contains(
                    text, ignoreCase = true
                ) == true)
            }
        } else datas
    }


    /**
     * Done: hands the chosen lead source (if any) back to the add-lead screen, which reads these keys
     * from its own saved state, then closes this list.
     */
    fun onDoneClick(navController: NavHostController) {
        // With no selection nothing is written, but the screen is still popped.
        selectedLeadSourceId?.let { id ->
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("lead_source_id", id)
                set("lead_source", getValueOfLeadSources(id) ?: "")
            }
        }
        navController.popBackStack()
    }

    override fun afterArgsReceived() {
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java, valueIs = {
            it?.let {
                // user is replaced only when a stored value exists; a null read leaves it
                // unchanged.
                user = it
            }
        })
    }

    private fun observeConnectivity(){
        viewModelScope.launch {
            connectivityObserver.observe().collect{
                        // Any status other than Available marks the internet as unavailable.
                        internetAvailable.value = it == ConnectivityObserver.Status.Available
            }
        }
    }
    companion object{
        const val TITLE = "All Lead Sources"
    }
}
