/*
 * Keeps the leads screen's six-entry menu and the count shown on each entry. On construction it
 * emits true to isFetchStates and mirrors work-task rows into the work-center list. Each true from
 * statesFetchSuccess restarts the count refresh. The refresh reads divisions from Room, then the
 * stored default division from DataStore, then loads leads and recomputes every menu count. The
 * division setters update defDivision and persist the choice under DataStoreKeys.DEFAULT_DIVISION.
 */
package com.torrimex.smartpm.modules.leads

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.constants.AppConstants
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.local_models.MenuModel
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.zalrorel.mvvmdemo.utils.Utilities
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LeadVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase
) : BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {

    /**
     * Entry order matters: showCounts treats index 4 as the Work Center entry, out of indices 0 to
     * 5.
     */
    private var _menuList = MutableStateFlow(
        mutableStateListOf(
            MenuModel("Leads",  type = AppConstants.TYPE_LEADS),
            MenuModel("Prospects",  type = AppConstants.TYPE_PROSPECTS),
            MenuModel("Jobs",  type = AppConstants.TYPE_JOBS),
            MenuModel("Repairs & Service Calls", type = AppConstants.TYPE_REPAIRS),
            MenuModel("Work Center",  type = AppConstants.TYPE_WORK_CENTER),
            MenuModel("Archives",  type = AppConstants.TYPE_ARCHIEVES)
        )
    )
    val menuList: StateFlow<SnapshotStateList<MenuModel>> = _menuList
    @Volatile
    var divisionsList = arrayListOf<DivisionId>()
    /**
     * Holds the running refresh so that starting a new one can cancel it, leaving at most one
     * collector of the division flow.
     */
    private var countsJob: Job? = null

    init {
        viewModelScope.launch {
            isFetchStates.emit(true)
        }

        viewModelScope.launch {
            // Each emission clears the list and adds that emission's non-null rows, so the list
            // tracks the latest query result.
            appDatabase.workTaskDao().getWorkTaskDetails().collect {
                _workCenterList.value.clear()
                _workCenterList.value.addAll(it.filterNotNull())
            }
        }
        viewModelScope.launch {
            // Every true emission starts a fresh refreshCounts, and false is ignored.
            statesFetchSuccess.collect {
                if (it) {
                    refreshCounts()
                }
            }
        }

        viewModelScope.launch {
            // If appDb or its leadsDao is null, the safe calls skip collection entirely.
            appDb?.leadsDao()?.getLeadsDetails()?.collect {
                it.forEach {
                    Log.e("total_count__", "showCounts: size:" + it.id)
                }
            }
        }

    }

    private fun refreshCounts() {
        // Cancelling first stops repeated success signals from stacking parallel collectors.
        countsJob?.cancel()
        countsJob = viewModelScope.launch(Dispatchers.IO) {
            // catch logs an upstream error and ends the flow without rethrowing, so the coroutine
            // finishes without crashing.
            appDatabase.divisionDao().getDivisionIdDetails().catch {
                Log.e("GetDivisionsExp", "${it.message}")
            }.collect {
                // Each emission is copied into a new ArrayList rather than mutating the list other
                // callers may be reading.
                divisionsList = ArrayList(it)
                dataStoreUtil.readObject(
                    DataStoreKeys.DEFAULT_DIVISION,
                    DivisionId::class.java
                ) {
                    // When no default division has been stored, this emission leaves the counts
                    // unchanged.
                    if (it != null) {
                        defDivision.value = it
                        getLeadsData(false) {
                            this@LeadVM.showCounts()
                        }
                    }

                }
            }
        }

    }

    fun showCounts() {
        // Takes one snapshot of the leads so every menu entry counts the same list.
        val items = _leadsList.value.toMutableList() as ArrayList<LeadModel>
        // Each slot is replaced with a copy that carries its new count. Assigning into the
        // SnapshotStateList lets Compose observers see the change.
        _menuList.value.indices.forEach { i ->
            _menuList.value[i] = menuList.value[i].copy(
                count = Utilities.calJobsCount(
                    _menuList.value[i].type.toString(),
                    items,
                    jobStatusList,
                    selectedYear,
                    defDivision.value.id
                )
            )

            // Index 4 is Work Center, so its computed count is overwritten by the work-center list
            // size. For example, seven work tasks give a count of 7 whatever the leads hold.
            if (i == 4) {
                _menuList.value[i] =
                    menuList.value[i].copy(count = workCenterList.value.size)
                val statesMap = mutableStateListOf<Pair<Int, String>>(Pair(0, ""))
                workCenterList.value.forEach { item ->
                    if (item != null) {
                        item.status?.toIntOrNull()?.let {
                            statesMap.add(Pair(it, item.status_name.toString()))
                        }
                    }
                }

            }
        }

    }

    /**
     * Sets the in-memory and stored default but does not call refreshCounts itself.
     */
    fun changeDefaultDivision(division: DivisionId) {
        defDivision.value = division
        dataStoreUtil.saveObject(DataStoreKeys.DEFAULT_DIVISION, division)

    }

    fun saveDivision(item: LeadModel) {
        // Matches on division_id equal to id. With no match nothing changes, and with several
        // matches each one is saved in turn, so the last match wins.
        divisionsList.forEach {
            if (item.division_id == it.id) {
                defDivision.value = it
                dataStoreUtil.saveObject(DataStoreKeys.DEFAULT_DIVISION, it)
            }
        }
    }
}
