/*
 * Backs a task details screen in which one work task, chosen by a navigation argument, is shown
 * from the Room database and can be completed or edited through the server. At creation it reads
 * the task id and starts a Room query for that task, whose emissions fill data. Once the stored
 * user has been read, it refreshes the year's task list from the server into Room and starts
 * tracking connectivity. The complete and edit calls run only while internetAvailable is true, and
 * they reuse the user's token and company code as headers.
 */
package com.torrimex.smartpm.modules.work_center.wc_task_details

import android.app.Application
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.response_models.EditWorkTaskApiResponce
import com.torrimex.smartpm.models.response_models.WorkTaskListResponce
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.models.sub_models.WorkTaskItem
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.network.common.CommonApi
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.torrimex.smartpm.utils.storeDataWork

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Calendar
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

import retrofit2.Response

@HiltViewModel
class WcTaskDetailsVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase,
    val repository: Repository,
    private val connectivityObserver: ConnectivityObserver,
) : BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {

    /**
     * Holds the task id as text and stays "" unless getArgs finds an argument; it is parsed to
     * Long for the Room query and to Int for the API calls and the delete.
     */
    var selectedTaskId: MutableState<String> = mutableStateOf("")
    /**
     * Starts as an empty WorkTaskItem and is replaced only by non-null rows from the Room flow in
     * init.
     */
    var data: MutableState<WorkTaskItem> = mutableStateOf(WorkTaskItem())


    /**
     * Copies the task id from the saved state, so the navigation key "selectedTaskId" must be a
     * non-empty String for later parsing to succeed.
     */
    private fun getArgs() {
        // The `!!` on the next line holds because this check rules out both a missing and an empty
        // value.
        if (!savedStateHandle.get<CharSequence>("selectedTaskId").isNullOrEmpty())
            selectedTaskId.value = savedStateHandle.get<String>("selectedTaskId")!!
        Log.e("selectedTaskId", "getArgs: =>>> " + savedStateHandle.get<Any>("selectedTaskId").toString())
    }

    init {
        // Runs before the Room query below, so the id parsed there is the argument and not the
        // empty default.
        getArgs()
        title.value = "View Task Details"
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            if (it!=null) {
                user = it
                // The year is read here as BaseViewModel reads it: selectedYear may not be set yet,
                // and an empty year would store every year's tasks.
                dataStoreUtil.readData(DataStoreKeys.SELECTED_YEAR) { year ->
                    selectedYear = year ?: Calendar.getInstance().get(Calendar.YEAR).toString()
                    // The list is stored only when error is null and a response arrived;
                    // storeDataWork runs on the IO dispatcher, and its completion callback is left
                    // empty.
                    CommonApi.GetWorkTaskListApi(user,repository,selectedYear) { responce: WorkTaskListResponce?, error: String? ->
                        if (error == null) {
                            viewModelScope.launch(Dispatchers.IO) {
                                if (responce != null) {
                                    storeDataWork(responce, appDatabase) {
                                    }
                                }
                            }
                        }
                    }
                }
                // internetAvailable is updated only from this collection, which starts only once a
                // stored user exists, so the API methods rely on it having run.
                viewModelScope.launch {
                    connectivityObserver.observe().collect {
                        when (it) {
                            ConnectivityObserver.Status.Available -> {
                                internetAvailable.value = true
                            }
                            else -> {
                                internetAvailable.value = false
                            }
                        }
                    }
                }
            }
        }
        viewModelScope.launch {
            // Any error from the flow is logged and ends the collection, so data keeps its last
            // value.
            appDatabase.workTaskDao().getSingleWorkTaskDetails(selectedTaskId.value.toLong()).catch {
                Log.e("GetCalendarOptionsExp", it.message.toString())
            }.collect {
                withContext(Dispatchers.Main){
                    // A null emission, such as when no row matches the id, keeps the item already
                    // shown.
                    if (it!=null) {
                        data.value = it
                    }
                }
            }
        }
    }

    /**
     * The callback runs only when the response reports success. When offline, the call is only
     * logged, so the user sees no alert and no callback runs.
     */
    fun completeWorkTaskApi(call: () -> Unit) {
        if (internetAvailable.value) {
            repository.makeCall(object : ApiProcessor<Response<BaseResponse<Any>>> {
                override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<Any>> {
                    val map: HashMap<String, String> =
                        HashMap<String, String>()
                    map["authorization"] = user.token ?: ""
                    map["Company-Code"] = user.company_code ?: ""
                    Log.e("check_user_data", "sendRequest: >>" + user.company_code)
                    // The progress flag is set on send and cleared in both onResponse and onError,
                    // so every outcome hides it.
                    emitProgress(true)
                    return retrofitApi.CompleteTaskApi(selectedTaskId.value.toInt(), map)
                }

                override fun onResponse(res: Response<BaseResponse<Any>>) {
                    Log.e("addEventNote", "onResponse: " + res.body().toString())
                    emitProgress(false)
                    if (res.body()?.success == true) {
                        // Shows the server's data field as text in the alert.
                        alert(res.body()!!.data.toString())
                        call()
                    }
                }

                override fun onError(message: String) {
                    Log.e("addEventNote", "onError: " + message)
                    super.onError(message)
                    emitProgress(false)
                    alert(message)
                }
            })
        } else
            Log.e("WcTaskDetailsVM", "addWorkTaskApi: internet not working fine !!")
    }

    /**
     * Fetches the task's editable details and passes them to the caller; if the body is null,
     * progress is cleared but the callback never runs.
     */
    fun editWorkTaskApi(call: (EditWorkTaskApiResponce) -> Unit) {
        if (internetAvailable.value) {
            repository.makeCall(object : ApiProcessor<Response<EditWorkTaskApiResponce.Data>> {
                override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<EditWorkTaskApiResponce.Data> {
                    val map: HashMap<String, String> =
                        HashMap<String, String>()
                    map["authorization"] = user.token ?: ""
                    map["Company-Code"] = user.company_code ?: ""
                    Log.e("check_user_data", "sendRequest: >>" + user.company_code)
                    emitProgress(true)
                    return retrofitApi.EditTaskApi(selectedTaskId.value.toInt(), map)
                }
                override fun onResponse(res: Response<EditWorkTaskApiResponce.Data>) {
                    Log.e("__EditApiResponceApi__", "onResponse: " + res.body().toString())
                    emitProgress(false)
                    if (res.body() != null) {
                        // Wraps the returned Data in an EditWorkTaskApiResponce with null and true
                        // as its other arguments, so the caller gets the response type it expects.
                        call.invoke(EditWorkTaskApiResponce(res.body(), null, true))
                    }
                }

                override fun onError(message: String) {
                    Log.e("addEventNote", "onError: " + message)
                    super.onError(message)
                    emitProgress(false)
                    alert(message)
                }
            })
        } else
            Log.e("WcTaskDetailsVM", "addWorkTaskApi: internet not working fine !!")
    }

    /**
     * Deletes only the stored row for the selected task and makes no network call; the caller must
     * supply the coroutine.
     */
    suspend fun callGetWorkApi() {
        appDatabase.workTaskDao().deleteSingleWorkTaskDetails(this@WcTaskDetailsVM.selectedTaskId.value.toInt())
    }

}
