/*
 * Backs a screen that lists job statuses from the local Room database, lets the user narrow them
 * by name and pick one, then hands the pick back to the previous screen. Each database emission is
 * sorted and stored in _jobstatuses, and filteredJobStatus recomputes from that list and the
 * search query whenever either changes. Init sets the title, starts the database and connectivity
 * collectors and sends on getArgsChannel from BaseViewModel. onDoneClick writes the chosen id and
 * name into the previous back stack entry before popping.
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
import com.torrimex.smartpm.models.sub_models.JobStatuses
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class JobStatusListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver,
) : BaseViewModel(application, savedStateHandle, dataStoreUtil) {

    var leadModel = LeadModel()
    private val _jobstatuses = MutableStateFlow<List<JobStatuses>>(emptyList())
    val jobstatuses: StateFlow<List<JobStatuses>> get() = _jobstatuses
    /**
     * Compose state holding the picked status id; null means nothing is picked, and onDoneClick
     * then only pops.
     */
    var selectedJobStatusId by mutableStateOf<String?>(null)

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    // Filtered list based on search query
    val filteredJobStatus: Flow<List<JobStatuses>> = combine(_searchQuery, _jobstatuses) { search, statuses ->
        if (search.isBlank()) {
            statuses
        } else {
            // A status with a null name never matches a non-blank query; for example "pen" matches
            // both "Pending" and "Open".
            statuses.filter { it.name?.contains(search, ignoreCase = true) == true }
        }
    }


    companion object {
        const val TITLE = "All Job Statuses"
    }

    init {
        title.value = TITLE
        initializeJobStatus()
        observeConnectivity()
        triggerArgsReceived()
    }

    private fun initializeJobStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each DAO emission replaces the whole list, sorted case-insensitively with null names
            // treated as empty strings, so unnamed statuses come first. An error is logged and
            // ends collection, leaving the last list in place.
            appDatabase.jobStatusesDao().getJobStatusDetails()
                .catch { e -> Log.e("ERROR", e.message.toString()) }
                .collect { result ->
                    result.sortedBy { it.name?.lowercase() ?: "" }
                        .also { statusList ->
                            withContext(Dispatchers.Main) {
                                // Switches to Main only for the assignment, so the database work
                                // stays on IO.
                                _jobstatuses.value = statusList
                            }
                        }
                }
        }
    }

    private fun triggerArgsReceived() {
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
    }

    // Observe network connectivity changes
    private fun observeConnectivity() {
        viewModelScope.launch {
            // Every status other than Available sets internetAvailable to false.
            connectivityObserver.observe().collect { status ->
                internetAvailable.value = status == ConnectivityObserver.Status.Available
            }
        }
    }

    override fun afterArgsReceived() {
        // If no user is stored, the current user is left unchanged.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { user ->
            user?.let { this.user = it }
        }
    }

    /**
     * Done: hands the chosen job status (if any) back to the add-lead screen, which reads these keys
     * from its own saved state, then closes this list.
     */
    fun onDoneClick(navController: NavHostController) {
        // With no selection nothing is written, so the previous screen's saved state keeps
        // whatever values it already had.
        selectedJobStatusId?.let { id ->
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("job_status_id", id)
                set("job_status", getValueOfLeadSources(id) ?: "")
            }
        }
        navController.popBackStack()
    }

    // Update search query
    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    // Get name for the status by id
    fun getValueOfLeadSources(id: String): String? {
        // Searches the full list rather than filteredJobStatus, so a status hidden by the current
        // search is still found.
        return _jobstatuses.value.firstOrNull { it.id == id }?.name
    }

}
