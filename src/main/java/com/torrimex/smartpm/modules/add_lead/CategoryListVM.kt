/*
 * Backs a searchable category picker. Room's lead-category stream is sorted by lowercase name and
 * stored in a state flow. filteredCategories combines that list with the search query to give the
 * rows the screen shows. The UI sets selectedCategoryId, and onDoneClick writes that id and its
 * name into the previous back-stack entry's saved state before popping. Init also mirrors
 * connectivity into internetAvailable and sends on getArgsChannel.
 */
package com.torrimex.smartpm.modules.add_lead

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
import com.torrimex.smartpm.models.sub_models.LeadCategories
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CategoryListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil) {

    companion object {
        const val TITLE = "All Categories"
    }

    var leadModel = LeadModel()

    private val _categories = MutableStateFlow<List<LeadCategories>>(emptyList())
    val categories: StateFlow<List<LeadCategories>> = _categories

    var selectedCategoryId by mutableStateOf<String?>(null)

    /** Search query state **/
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    /**
     * A blank query, including one of only spaces, passes the whole list. Any other query keeps
     * names containing it regardless of case, so "pl" keeps "Plumbing", and categories with a null
     * name are dropped.
     */
    val filteredCategories = combine(_searchQuery, _categories) { query, categories ->
        if (query.isBlank()) categories
        else categories.filter { it.name?.contains(query, ignoreCase = true) == true }
    }

    init {
        title.value = TITLE

        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.leadCategoryDao()
                .getLeadCategoryDetails()
                .catch { e -> Log.e("ERROR", e.message.toString()) }
                .collect { list ->
                    val sorted = list.sortedBy { it.name?.lowercase() ?: "" }
                    // The state flow is written on Main, while the database is collected on IO.
                    withContext(Dispatchers.Main) {
                        _categories.value = sorted
                    }
                }
        }

        viewModelScope.launch {
            connectivityObserver.observe().collect {
                // Any status other than Available marks the screen as offline.
                internetAvailable.value = it == ConnectivityObserver.Status.Available
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true) // initiate for args passing
        }
    }

    override fun afterArgsReceived() {
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { user ->
            user?.let { this.user = it }
        }
    }

    /**
     * Done: hands the chosen category (if any) back to the add-lead screen, which reads these keys
     * from its own saved state, then closes this list.
     */
    fun onDoneClick(navController: NavHostController) {
        // With nothing selected, no result is written, but the list still closes.
        selectedCategoryId?.let { id ->
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("category", id)
                set("category_name", getValueOfCategories(id) ?: "")
            }
        }
        navController.popBackStack()
    }

    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * Scans the current snapshot linearly, and the first matching id wins. It returns null when
     * the id is absent, when categories have not loaded yet, or when the match has no name;
     * onDoneClick then stores an empty string.
     */
    fun getValueOfCategories(id: String): String? {
        for (controle in _categories.value) {
            if (controle.id == id) {
                return controle.name
            }
        }
        return null
    }
}
