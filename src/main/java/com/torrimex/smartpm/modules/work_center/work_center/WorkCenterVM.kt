/*
 * Backs the tasks screen: on creation it sets the title, reads a status argument from the saved
 * state, then collects the Room work-task flow on the IO dispatcher. Each emission replaces
 * mainWorkList, on the main dispatcher, with the non-null items whose status_name equals
 * selectedStatus, then calls filterWorkCenterList. selectedStatus has to be set before that
 * collection starts, and the init order ensures it.
 */
package com.torrimex.smartpm.modules.work_center.work_center

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.WorkCenterModel
import com.torrimex.smartpm.models.response_models.WorkTaskListResponce
import com.torrimex.smartpm.models.sub_models.WorkTaskItem
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

@HiltViewModel
class WorkCenterVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase,
    val repository: Repository,private val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil,appDatabase) {

    /**
     * Fixed entries alternating two priority and color pairs, eight in all.
     */
    var tasksList = arrayListOf<WorkCenterModel>(
        WorkCenterModel(priority = "High", color = "007300"),
        WorkCenterModel(priority = "Low", color = "E10000"),
        WorkCenterModel(priority = "High", color = "007300"),
        WorkCenterModel(priority = "Low", color = "E10000"),
        WorkCenterModel(priority = "High", color = "007300"),
        WorkCenterModel(priority = "Low", color = "E10000"),
        WorkCenterModel(priority = "High", color = "007300"),
        WorkCenterModel(priority = "Low", color = "E10000"),
    )

    /**
     * Held in Compose state, so composables that read workTaskList recompose when the setter
     * assigns a new value.
     */
    private val _workTaskList = mutableStateOf<WorkTaskListResponce?>(null)
    var workTaskList : WorkTaskListResponce?
        get() = _workTaskList.value
    set(value) {
        _workTaskList.value = value
    }

    var updatedworkTaskList: List<WorkTaskItem?> = ArrayList()
    var filteredList: List<WorkTaskItem?> = ArrayList()

    var selectedStatus = ""
    /**
     * Leaves selectedStatus unchanged when the argument is missing or empty, so only a non-empty
     * navigation value replaces it.
     */
    private fun getArgs() {
        val parameter = savedStateHandle.get<String>("selectedStatus")

        if (!parameter.isNullOrEmpty()) {
            selectedStatus = savedStateHandle.get<String>("selectedStatus").toString()
            Log.e("selectedStatus__", "getArgs: $selectedStatus")
        }
    }

    /**
     * Kotlin runs property initializers and init blocks top to bottom, so selectedStatus exists
     * here, and getArgs must run before the collection below filters by it.
     */
    init {
        title.value = "Tasks"
        getArgs()

        viewModelScope.launch(Dispatchers.IO) {
            // catch only handles errors thrown upstream by the DAO flow; after logging, the flow
            // completes and no further updates arrive.
            appDatabase.workTaskDao().getWorkTaskDetails().catch {

                Log.e("GetWorkTaskListExp",it.message.toString())
            }.collect{
                withContext(Dispatchers.Main) {
                    // Keep the items with the selected status: the list shows them and the search
                    // (filterWorkCenterList) looks among them.
                    mainWorkList.clear()
                    mainWorkList.addAll(it.filterNotNull().filter { item ->
                        item.status_name == selectedStatus
                    })
                    filterWorkCenterList { }
                }


            }
        }
        }


}
