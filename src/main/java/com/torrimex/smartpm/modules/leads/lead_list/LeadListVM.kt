/*
 * Backs the lead list screen: after construction it sends a signal on the inherited args channel,
 * and the afterArgsReceived hook then starts state fetching, caches division ids from Room and
 * sets the title. Once statesFetchSuccess yields true, each defDivision value triggers a filtered
 * leads reload. saveDivision relies on the cached division list to update and persist the default
 * division.
 */
package com.torrimex.smartpm.modules.leads.lead_list

import android.app.Application
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.LeadModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

@HiltViewModel
class LeadListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase
) : BaseViewModel(application,savedStateHandle,dataStoreUtil,appDatabase) {
    var fromSearch = false
    var divisionsList: ArrayList<DivisionId> = ArrayList()
    init {
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
    }

    override fun afterArgsReceived() {
        viewModelScope.launch {
                isFetchStates.emit(true)
        }
        viewModelScope.launch(Dispatchers.IO) {

            appDatabase.divisionDao().getDivisionIdDetails().catch {

                Log.e("GetDivisionsExp", it.toString())
            }.collect {
                // Each emission replaces the whole cached list.
                divisionsList = it as ArrayList<DivisionId>
            }


        }
        title.value = leadMenuModel.title
        viewModelScope.launch {
            statesFetchSuccess.collect {
                // once states are fetched, reload leads whenever the default division changes
                if (it) {
                    defDivision.collect{
                        Log.e("LeadListVM","default division changed")
                        // The reload filters by year and division and uses the menu model's type.
                        getLeadsData(isFilterYearAndDivision = true, type=leadMenuModel.type) { }
                    }
                }
            }
        }
    }

    /**
     * Matches the lead's division_id against cached division ids; if the list is still empty or
     * nothing matches, neither defDivision nor the stored default changes.
     */
    fun saveDivision(item: LeadModel) {
        divisionsList.map {
            if (item.division_id == it.id) {
                defDivision.value = it
                dataStoreUtil.saveObject(DataStoreKeys.DEFAULT_DIVISION,it)
            }
        }
    }
}
