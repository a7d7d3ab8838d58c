/*
 * Stores each emitted job status list on the view model, then collects lead details from the local
 * database. For every lead emission it switches to the main dispatcher, replaces mainLeadsList,
 * reads the saved year and passes the constructor's filter flag, type and callback to
 * filterListToShow.
 */
package com.torrimex.smartpm.base

import android.util.Log
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.models.sub_models.JobStatuses
import com.torrimex.smartpm.models.sub_models.LeadModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

internal class LeadsJobStatusCollector(
    private val model: BaseViewModel,
    private val isFilterYearAndDivision: Boolean,
    private val type: Int,
    private val onResult: (ArrayList<LeadModel>) -> Unit
) : FlowCollector<List<JobStatuses>> {
    override suspend fun emit(value: List<JobStatuses>) {
        model.jobStatusList.clear()
        model.jobStatusList.addAll(value)
        // If appDb, the DAO or its flow is null, no leads load and filterListToShow is not reached
        // from here.
        model.appDb?.leadsDao()?.getLeadsDetails()?.catch { e ->
            Log.e("GetLeadsExp", e.message.toString())
        }?.collect {
            withContext(Dispatchers.Main) {
                model.mainLeadsList.clear()
                model.mainLeadsList.addAll(it)
                // Without a saved year, the current calendar year as a string is used before
                // filtering.
                model.dataStore?.readData(DataStoreKeys.SELECTED_YEAR) { year ->
                    model.selectedYear = year
                        ?: Calendar.getInstance()
                            .get(Calendar.YEAR).toString()
                    model.filterListToShow(isFilterYearAndDivision, type, onResult)
                }
            }
        }
    }
}
