/*
 * Loads one lead's details for display, resolving the lead's stored ids into readable names and an
 * address held in Compose state. Setup sends a signal on getArgsChannel, and afterArgsReceived
 * then starts five independent lookups. Each lookup collects a database flow on the IO dispatcher
 * and writes its result into its state field on the main thread. The address is filled in only
 * after statesFetchSuccess emits true. Every lookup reads its ids from leadModel at the moment it
 * starts, so leadModel must already hold the lead when afterArgsReceived runs.
 */
package com.torrimex.smartpm.modules.leads.lead_details

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.LeadModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

class LeadDetailsVM @Inject constructor(
    application: Application, savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil, val appDatabase: AppDatabase,
) : BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {
    /**
     * Starts as an empty LeadModel, so lookups started before it is replaced query with its
     * default ids.
     */
    var leadModel: LeadModel = LeadModel()
    var address = mutableStateOf("")
    var leadSource = mutableStateOf("")
    var leadCategoryName = mutableStateOf("")
    var jobTypeName = mutableStateOf("")
    var classificationName = mutableStateOf("")
    var divisionName = mutableStateOf("")
    /**
     * Replaced with each list the division flow emits and searched by getDivisionNameFromCode.
     */
    var allDivisionList: List<DivisionId> = mutableListOf()

    init {
        title.value = "Leads/Clients Details"
        // Sends true on getArgsChannel from the main dispatcher once construction starts.
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
    }

    override fun afterArgsReceived() {
        viewModelScope.launch {
            // Runs in its own coroutine, so the lookups below start without waiting for this
            // emission.
            isFetchStates.emit(true)
        }
        getDivision()
        getLeadSourceName()
        getLeadCategoryName()
        getJobTypeName()
        getClassificationName()
        // Stays subscribed, so every later true emission recomputes the address from the current
        // leadModel, while false emissions are ignored.
        viewModelScope.launch {
            statesFetchSuccess.collect {
                if (it) {
                    withContext(Dispatchers.Main) {
                        address.value = getAddress(leadModel)
                    }
                }
            }
        }
    }

    private fun getClassificationName() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null classification_id is queried as id 0. A flow error is logged and ends
            // collection without changing the name. A missing row leaves the name unchanged, and a
            // row with a null name sets it to "".
            appDatabase.clientClassificationsDao()
                .getSingleClientClassificationsDetails(leadModel.classification_id?.toLong() ?: 0)
                .catch { throwable ->
                    Log.e("LeadClassificationNameExp", throwable.toString())
                }.collect {
                    withContext(Dispatchers.Main) {
                        if (it != null) {
                            classificationName.value = it.name ?: ""
                        }
                    }
                }
        }
    }

    private fun getJobTypeName() {
        viewModelScope.launch(Dispatchers.IO) {
            // Same pattern as the classification lookup, keyed by job_type.
            appDatabase.jobTypesDao()
                .getSingleJobTypesDetails(leadModel.job_type?.toLong() ?: 0)
                .catch { throwable ->
                    Log.e("LeadJobTypeNameExp", throwable.toString())
                }.collect {
                    withContext(Dispatchers.Main) {
                        if (it != null) {
                            jobTypeName.value = it.name ?: ""
                        }
                    }
                }
        }
    }

    private fun getLeadCategoryName() {
        viewModelScope.launch(Dispatchers.IO) {
            // Same pattern, keyed by category_id.
            appDatabase.leadCategoryDao()
                .getSingleLeadCategoryDetails(leadModel.category_id?.toLong() ?: 0)
                .catch { throwable ->
                    Log.e("LeadCategoryNameExp", throwable.toString())
                }.collect {
                    withContext(Dispatchers.Main) {
                        if (it != null) {
                            leadCategoryName.value = it.name ?: ""
                        }
                    }
                }
        }
    }

    private fun getLeadSourceName() {
        viewModelScope.launch(Dispatchers.IO) {
            // Same pattern, keyed by lead_source.
            appDatabase.clientLeadSourceDao()
                .getSingleClientLeadSourceDetails(leadModel.lead_source?.toLong() ?: 0)
                .catch { throwable ->
                    Log.e("LeadSourceNameExp", throwable.toString())
                }.collect {
                    withContext(Dispatchers.Main) {
                        if (it != null) {
                            leadSource.value = it.name ?: ""
                        }
                    }
                }
        }
    }

    private fun getDivision() {
        viewModelScope.launch(Dispatchers.IO) {
            // Fetches the full division list rather than a single row, and recomputes the name
            // from it on every emission.
            appDatabase.divisionDao().getDivisionIdDetails()
                .catch { throwable ->
                    Log.e("GetDivisionExp", throwable.toString())
                }.collect {
                    withContext(Dispatchers.Main) {
                        allDivisionList = it
                        divisionName.value =
                            getDivisionNameFromCode(leadModel.division_id.toString())
                    }
                }
        }
    }

    /**
     * Compares ids as strings, so a lead with division_id 7 matches the entry whose id is 7. The
     * first match's settings_company_name is returned, and an empty list or no match gives "".
     */
    private fun getDivisionNameFromCode(divisionCode: String): String {
        if (allDivisionList.isNotEmpty()) {
            allDivisionList.forEach {
                if (it.id.toString() == divisionCode) {
                    return it.settings_company_name ?: ""
                }
            }
        }
        return ""
    }
}
