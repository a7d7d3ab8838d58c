/*
 * Backs a job-type picker screen. Job types stream from the local Room DAO into a name-sorted
 * list, which is combined with the search query to produce the filtered list the UI shows. Init
 * sets the title, starts loading and connectivity tracking, and then sends on the inherited args
 * channel. On Done, the selected id and its name are written into the previous back-stack entry's
 * saved state before this screen is popped.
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
import com.torrimex.smartpm.models.sub_models.JobTypes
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

class JobTypeListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver

) : BaseViewModel(application, savedStateHandle, dataStoreUtil) {

    var leadModel: LeadModel = LeadModel()

    private val _jobtypes = MutableStateFlow<List<JobTypes>>(emptyList())
    val jobtypes: StateFlow<List<JobTypes>> = _jobtypes

    /**
     * Null means nothing is picked, in which case Done closes the screen without returning
     * anything.
     */
    var selectedJobTypeId by mutableStateOf<String?>(null)

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    // Derived flow that filters jobtypes by the query (case-insensitive)
    val filteredJobTypes: Flow<List<JobTypes>> =
        combine(_searchQuery, _jobtypes) { query, jobs ->
            if (query.isBlank()) jobs
            else jobs.filter { it.name?.contains(query, ignoreCase = true) == true }
        }

    init {
        title.value = TITLE
        initializeJobTypes()
        observeConnectivity()
        triggerArgsReceived()
    }

    private fun initializeJobTypes() {
        // Collects for the lifetime of viewModelScope, so every database change re-sorts the list
        // and republishes it on Main. Null names sort as "", which puts them first; for example,
        // "beta", null, "Alpha" becomes null, "Alpha", "beta". An error in the flow is logged and
        // ends the collection.
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.jobTypesDao()
                .getJobTypesDetails()
                .catch { e -> Log.e("ERROR", e.message.toString()) }
                .collect { list ->
                    val sortedList = list.sortedBy { it.name?.lowercase() ?: "" }
                    withContext(Dispatchers.Main) {
                        _jobtypes.value = sortedList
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
        viewModelScope.launch {
            // Any status other than Available is treated as offline.
            connectivityObserver.observe().collect { status ->
                internetAvailable.value = status == ConnectivityObserver.Status.Available
            }
        }
    }

    override fun afterArgsReceived() {
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            // A null read leaves the current user unchanged.
            user = it ?: return@readObject
        }
    }

    /**
     * Done: hands the chosen job type (if any) back to the add-lead screen, which reads these keys
     * from its own saved state, then closes this list.
     */
    fun onDoneClick(navController: NavHostController) {
        // The name falls back to "" when the id is missing from the loaded list, so the caller
        // always gets both keys together.
        selectedJobTypeId?.let { id ->
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("job_type_id", id)
                set("job_type", getValueOfJobTypes(id) ?: "")
            }
        }
        // Runs whether or not a job type was selected.
        navController.popBackStack()
    }

    fun updateSearchQuery(query: String) {
        // A blank or whitespace-only query makes filteredJobTypes emit the full list.
        _searchQuery.value = query
    }

    fun getValueOfJobTypes(id: String): String? {
        // Searches the unfiltered list, so a selection still resolves while a search hides it.
        // Returns null for an unknown id or a job type with no name.
        return _jobtypes.value.find { it.id == id }?.name
    }

    companion object {
        const val TITLE = "All JobTypes"
    }
}
