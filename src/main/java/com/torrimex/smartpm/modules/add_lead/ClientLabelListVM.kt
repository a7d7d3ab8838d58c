/*
 * View model for a screen that lists client labels, lets the user filter them by name and pick one
 * to return to the previous screen. Labels come from the Room database as a continuously collected
 * stream, sorted case-insensitively, and published into a state flow. The search query flow is
 * combined with that list to produce the filtered stream. The selected ID and its name are handed
 * back through the previous back stack entry's saved state. Connectivity status is mirrored into
 * internetAvailable.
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
import com.torrimex.smartpm.models.sub_models.ClientLabels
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
class ClientLabelListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil) {

    companion object {
        const val TITLE = "All Labels"
    }

    var leadModel = LeadModel()

    // All labels from DB
    private val _labels = MutableStateFlow<List<ClientLabels>>(emptyList())
    val labels: StateFlow<List<ClientLabels>> = _labels

    // Selected label ID
    var selectedLabelId by mutableStateOf<String?>(null)

    // Search query
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    // Filtered labels
    val filteredLabels: Flow<List<ClientLabels>> =
        combine(_searchQuery, _labels) { query, list ->
            if (query.isBlank()) list
            else list.filter { it.name?.contains(query, ignoreCase = true) == true }
        }


    init {
        title.value = TITLE
        initializeLabels()
        observeConnectivity()
        triggerArgsReceived()
    }

    private fun initializeLabels() {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.clientLabelDao().getClientLabelDetails()
                .catch {
                    // A failure is logged and collection stops, so labels keeps its last published
                    // list.
                    Log.e("ERROR", it.message.toString())
                }.collect { list ->
                    val sortedLabels = list.sortedBy {
                        // Null names sort as an empty string and therefore come first. Lowercasing
                        // puts "apple" before "Banana".
                        it.name?.lowercase() ?: ""
                    }
                    withContext(Dispatchers.Main) {
                        _labels.value = sortedLabels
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
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            // A null read leaves the existing user value untouched.
            it?.let { user = it }
        }
    }

    /**
     * Done: hands the chosen label (if any) back to the add-lead screen, which reads these keys
     * from its own saved state, then closes this list.
     */
    fun onDoneClick(navController: NavHostController) {
        // With no selection, nothing is written and the screen simply closes. If the ID is no
        // longer in the list, "label" is stored as an empty string.
        selectedLabelId?.let { id ->
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("label_id", id)
                set("label", getValueOfLabels(id) ?: "")
            }
        }
        navController.popBackStack()
    }

    // Update search query
    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    // Get label name by ID
    fun getValueOfLabels(id: String): String? =
        _labels.value.find { it.id == id }?.name
}
