/*
 * Backs a searchable classification picker used while adding a lead. Classifications stream from
 * the Room DAO, are sorted case-insensitively by name and published on the main thread, and
 * filteredCategories recomputes whenever either that list or the search query changes. On Done,
 * the selected id and its looked-up name are written into the previous back stack entry's saved
 * state before the screen is popped.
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
import com.torrimex.smartpm.models.sub_models.ClientClassifications
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

@HiltViewModel
class ClassificationListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil) {

    companion object {
        const val TITLE = "All Classifications"
    }
    var leadModel: LeadModel = LeadModel()

    private val _classifications = MutableStateFlow<List<ClientClassifications>>(emptyList())
    val classifications: StateFlow<List<ClientClassifications>> get() = _classifications
    /**
     * Compose state for the picked row; while it is null, Done only closes the screen and passes
     * nothing back.
     */
    var selectedClassificationId by mutableStateOf<String?>(null)
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    // Combined flow that filters categories based on search query
    val filteredCategories: Flow<List<ClientClassifications>> = combine(
        _searchQuery,
        _classifications
    ) { query, categories ->
        if (query.isBlank()) categories else categories.filter {
            // A classification with a null name never matches a non-blank query, while a blank
            // query such as "  " returns the full sorted list unchanged.
            it.name?.contains(query, ignoreCase = true) == true
        }
    }

    init {
        title.value = TITLE
        initializeClassifications()
        observeConnectivity()
        triggerArgsReceived()
    }

    private fun initializeClassifications() {
        viewModelScope.launch(Dispatchers.IO) {
            // This collection lasts for the ViewModel's lifetime, and each database emission
            // replaces the whole list; catch only logs, so an upstream error ends the stream.
            appDatabase.clientClassificationsDao().getClientClassificationsDetails()
                .catch { e -> Log.e("ERROR", e.message.toString()) }
                .collect { classifications ->
                    val sortedClassifications =
                        classifications.sortedBy { it.name?.lowercase() ?: "" }
                    withContext(Dispatchers.Main) {
                        _classifications.value = sortedClassifications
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
            connectivityObserver.observe().collect { status ->
                internetAvailable.value = status == ConnectivityObserver.Status.Available
            }
        }
    }

    override fun afterArgsReceived() {
        // The stored user is replaced only when the data store yields a non-null value; a missing
        // record keeps the current one.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { user ->
            user?.let { this.user = it }
        }
    }

    /**
     * Done: hands the chosen classification (if any) back to the add-lead screen, which reads these keys
     * from its own saved state, then closes this list.
     */
    fun onDoneClick(navController: NavHostController) {
        selectedClassificationId?.let { id ->
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("classification_id", id)
                set("classification_name", getValueOfCategories(id) ?: "")
            }
        }
        // The pop happens even when nothing was selected or the previous entry is absent.
        navController.popBackStack()
    }

    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun getValueOfCategories(id: String): String? {
        // Linear scan of the current sorted list where the first matching id wins; returns null if
        // the id is absent or the list has not loaded yet, which onDoneClick turns into an empty
        // name.
        for (classifications in _classifications.value) {
            if (classifications.id == id) {
                return classifications.name
            }
        }
        return null
    }
}
