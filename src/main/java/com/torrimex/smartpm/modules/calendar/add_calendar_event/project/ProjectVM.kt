/*
 * Backs a project-picker screen. It streams stored projects from the Room database, sorts them by
 * title and exposes them filtered by a search query that the UI updates. The chosen project lives
 * in selectedProjectId. On done, the id and its title are written to the previous back-stack
 * entry's saved state before popping. Construction starts the database collection, connectivity
 * tracking and the argument signal in that order, and afterArgsReceived then loads the stored
 * user.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.project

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
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.Projects
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProjectVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil) {

    var leadModel: LeadModel = LeadModel()
    private val _project = MutableStateFlow<List<Projects>>(listOf())
    val project: StateFlow<List<Projects>>
        get() = _project
    var selectedProjectId by mutableStateOf<String?>(null)

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    /**
     * Recomputes whenever either the query or the list changes. A blank query passes the whole
     * sorted list; otherwise titles are matched as case-insensitive substrings and null titles are
     * dropped. For example, "alp" keeps "Alpha" and "Scalping". This is a plain Flow, so each
     * collector runs its own combine.
     */
    val filteredProject = combine(_searchQuery, _project) { query, project ->
        if (query.isBlank()) project
        else project.filter {
            (it.title?.contains(query, ignoreCase = true) ?: false)
        }
    }


    init {
        title.value = TITLE
        initialize()
        observeConnectivity()
        triggerArgsReceived()
    }

    private fun initialize() {
        // This method fetches data from the database and updates the StateFlow
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.projectsDao().getProjectsDetails()
                .catch { Log.e("ERROR", it.message.toString()) }
                .collect { data ->
                    // Sorting the projects by title in a case-insensitive manner
                    val sortedClientName = data.sortedBy { it.title?.lowercase() ?: "" }
                    // Each emission from the DAO replaces the whole list, and the assignment runs
                    // on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        // Update the StateFlow with the sorted list
                        _project.value = sortedClientName
                    }
                }
        }
    }

    private fun triggerArgsReceived() {
        viewModelScope.launch(Dispatchers.Main) {
            // Sent from a coroutine because send can suspend until the channel is received from.
            getArgsChannel.send(true)
        }
    }

    override fun afterArgsReceived(){
        // When no user is stored and the callback gets null, user keeps its previous value.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { data ->
            data?.let {
                user = it
            }
        }
    }

    companion object {
        const val TITLE = "Projects"
    }

    private fun observeConnectivity() {
        viewModelScope.launch {
            connectivityObserver.observe().collect {
                // Any status other than Available counts as no internet.
                internetAvailable.value = it == ConnectivityObserver.Status.Available
            }
        }
    }

    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * Hands the chosen project back to the add-event screen (project_id and project_name on the
     * previous entry) and goes back. With nothing chosen it only goes back.
     */
    fun onDoneClick(navController: NavHostController) {
        selectedProjectId?.let { id ->
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("project_id", id)
                set("project_name", getValueOfProject(id) ?: "")
            }
        }
        // Runs whether or not a project was chosen.
        navController.popBackStack()
    }

    /**
     * Searches the full unfiltered list, not the filtered one. It returns null when the id isn't
     * loaded or the project has no title, which onDoneClick turns into an empty name.
     */
    fun getValueOfProject(id: String): String? {
        return _project.value.find { it.id == id }?.title
    }
}
