/*
 * Builds a sub menu of job statuses for one status group, each carrying a count of matching leads.
 * Creating the view model sends on getArgsChannel, and once the arguments arrive it requests a
 * status fetch; every successful fetch runs refreshCounts. refreshCounts walks a chain: divisions
 * from Room, then the saved default division, then the leads, then the menu rebuild and the
 * counts. saveDivision depends on divisionsList, which refreshCounts fills.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.JobStatuses
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.zalrorel.mvvmdemo.utils.Utilities
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class SubLeadMenuVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase
) : BaseViewModel(application, savedStateHandle,dataStoreUtil,appDatabase) {

    /**
     * The same SnapshotStateList instance is mutated in place, so Compose sees item changes while
     * the flow's value stays the same.
     */
    var _menuList: MutableStateFlow<SnapshotStateList<JobStatuses>> = MutableStateFlow( mutableStateListOf())
    val menuList: StateFlow<SnapshotStateList<JobStatuses>> = _menuList

    /**
     * Written on the IO coroutine in refreshCounts and read by saveDivision on the caller's
     * thread.
     */
    @Volatile
    var divisionsList = ArrayList<DivisionId>()


    init {
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
    }
    
    override fun afterArgsReceived() {
        title.value = leadMenuModel.title
        viewModelScope.launch { isFetchStates.emit(true) }
        viewModelScope.launch {
            // This collector lives for the whole viewModelScope, so each true emission runs
            // refreshCounts again.
            statesFetchSuccess.collect {
                if (it){
                    refreshCounts()
                }
            }
        }
    }

    fun refreshCounts(){
        viewModelScope.launch(Dispatchers.IO) {
            // An error is logged and ends the flow; every list the flow emits repeats the steps
            // below.
            appDatabase.divisionDao().getDivisionIdDetails().catch {
                Log.e("GetDivisionsExp", it.message.toString())
            }.collect {
                divisionsList = ArrayList(it)
                // If no default division has been saved, the menu is left as it is.
                dataStoreUtil.readObject(DataStoreKeys.DEFAULT_DIVISION, DivisionId::class.java) { divisionModel ->
                    if (divisionModel != null) {
                        defDivision.value = divisionModel
                        getLeadsData(false) {
                            _menuList.value.clear()
                            for (item in jobStatusList) {
                                if (item.jobs_status_group_id == leadMenuModel.type.toString()) {
                                    // Inserting at index 0 reverses the order: statuses A, B, C in
                                    // the group become C, B, A, followed by Back.
                                    _menuList.value.add(0, item)
                                }
                            }
                            // trailing entry that leads back out of the sub menu
                            _menuList.value.add(JobStatuses("", "Back"))
                            showCounts()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each entry is replaced by index with a counted copy, so the list size stays the same. The
     * count uses a snapshot of the leads, selectedYear and the default division id.
     */
    fun showCounts() {
        val tempList = ArrayList(_leadsList.value)
        for (i in 0 until _menuList.value.size) {
            _menuList.value[i] = menuList.value[i].copy(menu_count = Utilities.calJobsCountStatusWise(
                _menuList.value[i].id,tempList,jobStatusList,selectedYear,defDivision.value.id)
            )
        }
    }

    /**
     * An empty divisionsList changes nothing. If several entries match, the last one becomes the
     * saved default.
     */
    fun saveDivision(item: LeadModel) {
        divisionsList.forEach {
            if (item.division_id == it.id) {
                defDivision.value = it
                dataStoreUtil.saveObject(DataStoreKeys.DEFAULT_DIVISION, it)
            }
        }
    }

}
