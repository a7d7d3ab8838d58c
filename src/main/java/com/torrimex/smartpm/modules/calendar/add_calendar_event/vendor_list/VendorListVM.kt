/*
 * Backs a vendor picker screen: vendors stream from the app database's vendor DAO, sorted by name,
 * into a state flow that a search query narrows by name. The init block sets the title, starts
 * collecting vendors and connectivity, and sends true on the base class's argument channel.
 * afterArgsReceived loads the stored user. On done, the selected vendor's id and name are written
 * to the previous back stack entry before popping.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.vendor_list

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
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.models.sub_models.Vendor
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
class VendorListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil) {

    companion object {
        const val TITLE = "All Vendors"
    }

    var leadModel: LeadModel = LeadModel()

    private val _vendors = MutableStateFlow<List<Vendor>>(emptyList())
    val vendors: StateFlow<List<Vendor>> = _vendors
    /**
     * Compose state, so readers recompose when it changes; it holds a Vendor id that
     * getValueOfVendors resolves against vendors.
     */
    var selectedVendorId by mutableStateOf<String?>(null)

    // Search Query State
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    // Filtered Vendors (based on search query)
    val filteredVendors: Flow<List<Vendor>> = combine(_searchQuery, _vendors) { query, lists ->
        if (query.isBlank()) {
            // A blank query such as "  " passes the whole list through unfiltered.
            lists
        } else {
            // Matching is a case-insensitive substring test, so "hill" matches "Blue Hill Supply";
            // vendors with a null name never match a non-blank query.
            lists.filter { it.name?.contains(
                query,
                ignoreCase = true
            ) == true }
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
            // Each emission is sorted by lowercased name, with null names treated as empty so they
            // sort first; an error is logged and ends collection, leaving the last list in place.
            appDatabase.vendorDao().getVendorsDetails()
                .catch { e -> Log.e("ERROR", e.message.toString()) }
                .collect { list ->
                    val sortedList = list.sortedBy { it.name?.lowercase() ?: "" } // Sort list
                    withContext(Dispatchers.Main) {
                        // Replacing _vendors updates both vendors and filteredVendors.
                        _vendors.value = sortedList // Update UI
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
            connectivityObserver.observe().collect {
                // Any status other than Available counts as offline.
                val connection = it == ConnectivityObserver.Status.Available
                internetAvailable.value = connection
            }
        }
    }

    // Call this after arguments are received
    override fun afterArgsReceived() {
        // A null user leaves the current user unchanged.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { user ->
            user?.let { this.user = it } // Set the user
        }
    }

    // Update the search query
    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * Hands the chosen vendor back to the add-event screen (vendor_id and vendor_name on the
     * previous entry) and goes back. With nothing chosen it only goes back.
     */
    fun onDoneClick(navController: NavHostController) {
        selectedVendorId?.let { id ->
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("vendor_id", id)
                set("vendor_name", getValueOfVendors(id) ?: "")
            }
        }
        navController.popBackStack()
    }

    fun getValueOfVendors(id: String): String? {
        // Looks in the full vendor list, not the filtered one, so a selection hidden by the
        // current search still resolves.
        return vendors.value.firstOrNull { it.id == id }?.name
    }
}
