/*
 * Backs the home screen: it holds the six menu rows and their counts, the cached division list,
 * and the flags for the update and notification-permission dialogs. Construction starts several
 * independent async steps: an update check, reads of the stored FCM token and permission flag, a
 * Room stream of divisions, and a request for states that is followed by a leads load whenever the
 * states fetch reports success. Once a stored user is read, the token is sent to the server. Every
 * time the network becomes available, masters and work-center tasks are fetched again and written
 * to the database.
 */
package com.torrimex.smartpm.modules.home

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
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.network.common.CommonApi
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.torrimex.smartpm.utils.storeDataWork
import com.google.gson.JsonElement
import com.zalrorel.mvvmdemo.utils.Utilities
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

class HomeVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val repository: Repository,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase : AppDatabase,
    private val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle,dataStoreUtil,appDatabase) {

    /**
     * Because this is a snapshot list inside a StateFlow, showCounts replaces elements in place
     * rather than emitting a new list. Compose readers of the list still see each change.
     */
    private val _menuList = MutableStateFlow(
        mutableStateListOf(
            MenuModel("Leads", type = AppConstants.TYPE_LEADS),
            MenuModel("Prospects", type = AppConstants.TYPE_PROSPECTS),
            MenuModel("Jobs", type = AppConstants.TYPE_JOBS),
            MenuModel("Repairs & Service Calls", type = AppConstants.TYPE_REPAIRS),
            MenuModel("Work Center", type = AppConstants.TYPE_WORK_CENTER),
            MenuModel("Archives", type = AppConstants.TYPE_ARCHIEVES)
        )
    )
    val menuList: StateFlow<SnapshotStateList<MenuModel>> = _menuList
    /**
     * This list stays empty until Room first emits, and it is replaced on every emission.
     * saveDivision searches whatever list is current when it is called.
     */
    var divisionsList = ArrayList<DivisionId>()
    var showNotificationPermissionAlert = MutableStateFlow(false)
    var showUpdateDialog = MutableStateFlow(false)
    var latestVersion = MutableStateFlow("")
    /**
     * This is filled asynchronously from DataStore. setFCMToken sends whatever value this holds at
     * the moment its request runs.
     */
    var fcm_token = ""

    init {
        checkForUpdate()
        dataStoreUtil.readData(DataStoreKeys.FCM_TOKEN) {
            fcm_token = it.toString()
        }
        dataStoreUtil.readData(DataStoreKeys.NOTIFICATION_PERMISSIONS_OPENED) {
            // The alert appears unless the stored flag is exactly "1", the value that
            // saveNotificationPermissionStatus writes.
            if (it == null || it != "1") {
                showNotificationPermissionAlert.value = true
            }
        }
        viewModelScope.launch(Dispatchers.IO){
            appDatabase.divisionDao().getDivisionIdDetails()
                .catch {
                    Log.e("GetDivisionsExp","$it")
                }.collect{ data-> 
                    divisionsList = data as ArrayList<DivisionId>
                }
        }
        // Emitting true on isFetchStates asks the base class to fetch states. Its result comes
        // back through statesFetchSuccess, which is collected below.
        viewModelScope.launch {
            isFetchStates.emit(true)
        }
        viewModelScope.launch {
            // This collector lasts as long as viewModelScope, so every true emission reloads the
            // leads, not just the first.
            statesFetchSuccess.collect{
                if(it){
                    getLeadsData(false) { }
                }
            }
        }
        // Nothing below runs unless a user is stored. user must be assigned before setFCMToken and
        // the API calls, because they read its token and company code.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            it?.let { _it ->
                user = _it
                setFCMToken(user)
                viewModelScope.launch {
                    connectivityObserver.observe().collect {
                        // Every Available status triggers both fetches again, so a reconnect
                        // refreshes the data. Any other status only clears internetAvailable.
                        when (it) {
                            ConnectivityObserver.Status.Available -> {
                                internetAvailable.value = true
                                getMastersApi()
                                getWorkCenterTasksApi()
                            }
                            else -> {
                                internetAvailable.value = false
                            }

                        }
                    }
                }
            }
        }

    }
    private fun checkForUpdate() {
        repository.makeCall(object :
            ApiProcessor<Response<JsonElement>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi) =
                retrofitApi.getAppLatestVersions()

            override fun onResponse(res: Response<JsonElement>) {
                // Any parse failure is swallowed, and the dialog simply stays hidden.
                try {
                    val jsonObj = JSONObject(res.body().toString())
                    // This walks data.android.main.version. If any level is missing, the result is
                    // "", which fails the isNotBlank check.
                    val latestVersion =  jsonObj.optJSONObject("data")?.optJSONObject("android")?.optJSONObject("main")?.optString("version") ?: ""
                    // "2.2" is the installed app version
                    if (latestVersion.isNotBlank() && isNewerVersion(latestVersion, "2.2")) {
                        this@HomeVM.latestVersion.value = latestVersion
                        this@HomeVM.showUpdateDialog.value = true
                    }
                } catch (e: Exception) {
                }
            }

            override fun onError(message: String) {
            }
        }, false)
    }
    private fun isNewerVersion(latest: String, current: String): Boolean {
        // Each part is compared as a number, and a non-numeric part counts as 0. For example,
        // latest "v2.10" gives [2,10] and current "2.2" gives [2,2]; at index 1, 10 > 2, so the
        // result is true.
        val l = latest.trim().removePrefix("v").split(".").map { it.toIntOrNull() ?: 0 }
        val c = current.trim().removePrefix("v").split(".").map { it.toIntOrNull() ?: 0 }
        val maxLen = maxOf(l.size, c.size)
        for (i in 0 until maxLen) {
            // The shorter list is padded with zeros, so "2.2.0" against "2.2" is equal and returns
            // false.
            val lv = l.getOrElse(i) { 0 }
            val cv = c.getOrElse(i) { 0 }
            if (lv != cv) return lv > cv
        }
        return false
    }
    fun setFCMToken(user: User){
        repository.makeCall(object :
            ApiProcessor<Response<BaseResponse<Any>>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<Any>> {
                val hashMap: HashMap<String, String> = HashMap()
                // A null token or company code is sent as an empty header rather than leaving the
                // header out.
                hashMap["authorization"] = user.token ?: ""
                hashMap["Company-Code"] = user.company_code ?: ""
                return retrofitApi.SetFcmTokenApi(hashMap,fcm_token)
            }

            override fun onResponse(res: Response<BaseResponse<Any>>) {
                emitProgress(false)
                // A successful response is only logged. On failure, the server message is shown,
                // or an empty alert if there is none.
                if (res.body()?.success == true) {
                    Log.e("__SetFcmToken__", "onResponse: ${res.body()}>>${res.code()}")
                } else {
                    alert(res.body()?.message ?: "")
                }
            }
            override fun onError(message: String) {
                super.onError(message)
                emitProgress(false)
                alert(message)
            }
        })

    }
    internal fun getMastersApi(){
        CommonApi.getMastersApi(user, repository){
            data,err->
            if(err==null){
                // Data is written on IO only when there is no error and the data is non-null.
                // Failed fetches are dropped without any alert.
                viewModelScope.launch (Dispatchers.IO){
                    if (data != null) {
                        storeDataWork(data,appDatabase)
                    }
                }
            }
        }
    }
    internal fun getWorkCenterTasksApi(){
        // The year is read here as BaseViewModel reads it: selectedYear may not be set yet, and an
        // empty year would store every year's tasks.
        dataStoreUtil.readData(DataStoreKeys.SELECTED_YEAR) { year ->
        selectedYear = year ?: Calendar.getInstance().get(Calendar.YEAR).toString()
        // The tasks are fetched for the year resolved just above, then stored with the same IO and
        // non-null guard that getMastersApi uses.
        CommonApi.GetWorkTaskListApi(user, repository,selectedYear){
                data,err->
            if(err==null){
                viewModelScope.launch (Dispatchers.IO){
                    if (data != null) {
                        storeDataWork(data,appDatabase){
                            Log.e("work_task", "getWorkCenterTasksApi: home common worklist Api called!!")
                        }
                    }
                }
            }
        }
        }
    }
    fun saveDivision(item: LeadModel){
        // map is used here only for its side effect. Every division whose id matches the lead's
        // division_id becomes the default and is persisted. If none match, the current default is
        // kept.
        divisionsList.map {
            if(item.division_id == it.id){
                defDivision.value = it
                dataStoreUtil.saveObject(DataStoreKeys.DEFAULT_DIVISION,it)
            }
        }
    }
    fun showCounts(){
        // Counting works on a copy of the leads, taken as they are when this is called. The result
        // depends on the menu type, jobStatusList, selectedYear and the default division's id.
        val _list = ArrayList<LeadModel>(_leadsList.value)
        val size = _menuList.value.size
        for (i in 0 until size) {
            val jobsCountObj = Utilities.calJobsCount(_menuList.value[i].type.toString(), _list,jobStatusList,selectedYear,defDivision.value.id)
            // The row is written back by index with only count changed, so its title and type stay
            // the same.
            _menuList.value[i] = menuList.value[i].copy(count = jobsCountObj)
        }
    }
    fun changeDefaultDivision(division: DivisionId, onSaved: () -> Unit = {}){
        // The in-memory default changes at once. onSaved is handed to saveObject and is not called
        // here.
        defDivision.value = division
        dataStoreUtil.saveObject(DataStoreKeys.DEFAULT_DIVISION,division,onSaved)
    }
    fun saveNotificationPermissionStatus() {
        // This stores "1", the exact value that init checks, so the permission alert stays hidden
        // on later launches.
        dataStoreUtil.saveData(DataStoreKeys.NOTIFICATION_PERMISSIONS_OPENED, "1")
    }
}
