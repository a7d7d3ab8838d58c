/*
 * Holds the work-center dashboard's six status menu entries, each carrying a count of work tasks.
 * On creation it collects the task details flow from the database on the IO dispatcher. For each
 * emission it switches to the main thread, refreshes mainWorkList and the work center list, then
 * recomputes every menu count through Utilities.workTaskCount.
 */
package com.torrimex.smartpm.modules.work_center.dashboard

import android.app.Application
import android.util.Log

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.local_models.MenuModel
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.zalrorel.mvvmdemo.utils.Utilities

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class WorkCenterDashboardVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    dataStoreUtil: DataStoreUtil,
    appDatabase: AppDatabase,
    repository: Repository,
    connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {

    val dataStoreUtil: DataStoreUtil = dataStoreUtil
    val appDatabase: AppDatabase = appDatabase
    val repository: Repository = repository
    private val connectivityObserver = connectivityObserver

    /**
     * Each title is passed to Utilities.workTaskCount with the current tasks. showCounts replaces
     * entries in place by index, so the six entries keep their order and size.
     */
    var _menuList: MutableStateFlow<SnapshotStateList<MenuModel>> =
        MutableStateFlow(
            mutableStateListOf(
                MenuModel("New"),
                MenuModel("Active"),
                MenuModel("Stalled"),
                MenuModel("Hold"),
                MenuModel("Completed"),
                MenuModel("Issues")
            )
        )
    val menuList: StateFlow<SnapshotStateList<MenuModel>> = _menuList


    init {
        title.value = "Work Center"
        viewModelScope.launch(Dispatchers.IO) {
            // appDb is nullable; without a database nothing is collected and the menu entries keep
            // the counts they were built with.
            appDb?.workTaskDao()?.getWorkTaskDetails()?.collect { withContext(Dispatchers.Main) {
                // The lists and counts are Compose state the screen reads: they change on the main
                // thread, as in WorkCenterVM. Cleared first so that each emission replaces the list
                // rather than appending to it.
                mainWorkList.clear()
                // Null rows are dropped before the tasks are copied into a new state list that
                // replaces the work center list's value.
                mainWorkList.addAll(it.filterNotNull())
                _workCenterList.value = mainWorkList.toMutableStateList()
                // A failure while counting is logged and caught here, so it does not end the
                // collection and later emissions still update the screen.
                try {
                    showCounts()
                } catch (e: Exception) {
                    Log.e("__showCount__", "error ::${e.message} ")
                }
            } }
        }
    }

    fun showCounts() {
        Log.e("WorkCenterDashboardVM", "showCounts: ${workCenterList.value.toList()}")
        if (!_menuList.value.isNullOrEmpty()) {
            for (i in 0 until _menuList.value.size) {
                // Storing a copy into the SnapshotStateList slot is what notifies Compose readers;
                // changing a field of the existing model would not. menuList and _menuList hold
                // the same list object.
                _menuList.value[i] = menuList.value[i].copy(
                    count = Utilities.workTaskCount(
                        _menuList.value[i].title,
                        ArrayList(workCenterList.value)
                    )
                )
            }
        }
    }
}
