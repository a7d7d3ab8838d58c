/*
 * Backs the company picker shown after sign-in, feeding a Compose state list from the companies
 * endpoint and a connectivity flag from the connectivity observer. Once the stored user is read,
 * the list is fetched and connectivity is watched. Picking a company reads the stored credentials
 * and user, signs in to that company, saves the returned user with the company fields and then
 * queues the sync screen. Logout clears sync flags, the stored user, the Room tables and queued
 * work before queuing the login screen, and it reads the user that afterArgsReceived assigned.
 */
package com.torrimex.smartpm.modules.on_boarding.company_list

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.torrimex.smartpm.R
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.local_models.LoginModel
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.response_models.Companies
import com.torrimex.smartpm.models.response_models.CompaniesData
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.utils.isInternetAvailable
import com.torrimex.smartpm.utils.isNetworkAvailable
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.google.gson.Gson
import com.google.gson.JsonElement
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

@HiltViewModel
class CompanyListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val repo: Repository,
    val dataStoreUtil: DataStoreUtil,
    val workManager: WorkManager,
    val appDatabase: AppDatabase,
    private val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle) {

    // State-backed, so the list on screen follows each new response.
    val companiesList: MutableList<Companies> = mutableStateListOf()

    /**
     * Sends on getArgsChannel as soon as the view model is built, launched on the main dispatcher
     * so the suspending send does not block the constructor.
     */
    init {
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
    }


    /**
     * With no stored user nothing follows: no assignment to user, no fetch and no connectivity
     * watching.
     */
    override fun afterArgsReceived() {

        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java){
            if (it != null) {
                user = it
                // The list is fetched only here, once; a later Available status only flips
                // internetAvailable and does not fetch again.
                if(getApplication<Application>().isNetworkAvailable()){
                    getCompaniesListApi(it)
                }
                // The collector runs in viewModelScope, so it keeps mapping each status until the
                // view model is cleared: Available gives true and any other status gives false.
                viewModelScope.launch {
                    connectivityObserver.observe().collect { status ->
                        when (status) {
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
    }

    private fun getCompaniesListApi(user: User) {
        repo.makeCall(object : ApiProcessor<Response<JsonElement>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<JsonElement> {

                val headers = mutableMapOf<String, String>()
                // A null token is sent as an empty header value rather than left out.
                headers["authorization"] = user.token ?: ""

                // Progress is switched on inside sendRequest, so both onResponse and onError
                // switch it off.
                emitProgress(true)
                return retrofitApi.getCompaniesListApi(
                    headers
                )
            }

            override fun onResponse(res: Response<JsonElement>) {
                emitProgress(false)
                try {
                    // The body is turned into its string form and parsed again into CompaniesData;
                    // if parsing throws, the catch runs before clear, so the old list stays on
                    // screen.
                    val data = Gson().fromJson("${res.body()}", CompaniesData::class.java)
                    companiesList.clear()
                    // A response with no companies field leaves the list empty rather than
                    // failing.
                    companiesList.addAll(data.companies ?: emptyList())
                    Log.e("All Companies ==> ", "onResponse: ${companiesList}")
                } catch (e: Exception) {
                    Log.e("ERROR ==> ", e.toString())
                }
            }

            // Runs the base handling first, then hides progress and shows the message as an alert.
            override fun onError(message: String) {
                super.onError(message)
                emitProgress(false)
                alert(message)
            }
        })

    }

    /**
     * With no connection, the no-internet alert is the only effect. Otherwise the login data and
     * the user are read in nested callbacks, so both results are ready together; if either is
     * missing, the generic error alert is shown.
     */
    fun updateLoginInfoInDatastore(companyInfo: Companies) {
        isInternetAvailable(getApplication<Application>()) {
            if (!it) {
                alert(R.string.no_internet)
            } else {
                dataStoreUtil.readObject(DataStoreKeys.LOGIN_DATA, LoginModel::class.java) { model ->
                    dataStoreUtil.readObject(
                        DataStoreKeys.USER_DATA,
                        User::class.java
                    ) { user ->
                        if (model != null && user != null) {
                            companyLoginApi(companyInfo, model, user)
                        } else {
                            alert(R.string.some_error_occured)
                        }
                    }
                }
            }
        }
    }

    private fun companyLoginApi(companyInfo: Companies, creds: LoginModel, loginUser: User) {

        repo.makeCall(object : ApiProcessor<Response<User>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<User> {

                val body = mutableMapOf<String, String>()
                // A company with no code is sent as an empty company_code.
                body["company_code"] = companyInfo.company_code ?: ""
                body["email"] = creds.email
                body["password"] = creds.password
                body["app_type"] = "android main app"
                body["app_version"] = "2.2"

                val headers = mutableMapOf<String, String>()
                // The token from the earlier general sign-in authorises this company-specific
                // sign-in.
                headers["authorization"] = loginUser.token ?: ""

                emitProgress(true)
                return retrofitApi.companyLoginApi(
                    body,
                    headers
                )
            }

            override fun onResponse(res: Response<User>) {
                emitProgress(false)
                // A null body also counts as failure here, because isNullOrEmpty is true for a
                // null token.
                if (res.body()?.token.isNullOrEmpty()) {
                    alert(R.string.some_error_occured)
                } else {
                    res.body()?.let { user ->
                        user.company_code = companyInfo.company_code ?: ""
                        user.company_name = companyInfo.company_name
                        user.logoUrl = companyInfo.url

                        // The user is saved before navigation is queued: the sync reads this
                        // company's token and code.
                        dataStoreUtil.saveObject(DataStoreKeys.USER_DATA, user) {
                            // The send is launched on the main dispatcher from inside the save
                            // callback, so navigation is queued only after the save reports back.
                            viewModelScope.launch(Dispatchers.Main) {
                                navigationEventChannel.send(Screens.SyncScreen)
                            }
                        }
                    }
                }
            }

            override fun onError(message: String) {
                super.onError(message)
                emitProgress(false)
                alert(message)
            }
        })
    }

    fun createNewCompany() {
        // Only logs the click; no state changes.
        println("Create New Company clicked")
    }

    fun logoutApi() {
        repo.makeCall(object : ApiProcessor<Response<BaseResponse<ArrayList<String>>>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<ArrayList<String>>> {
                val headers: MutableMap<String, String> = mutableMapOf()
                // Both headers come from the user field, so a null token or company code is sent
                // as an empty value.
                headers["authorization"] = user.token ?: ""
                headers["Company-Code"] = user.company_code ?: ""
                emitProgress(true)
                return retrofitApi.logoutApi(
                    headers
                )
            }

            override fun onResponse(res: Response<BaseResponse<ArrayList<String>>>) {
                emitProgress(false)
                res.body()?.let {
                    // Only success == true clears local data; a null body or any other value falls
                    // through to the alert below.
                    if (it.success == true) {
                        // These flag removals are not waited on; only the result of removing
                        // USER_DATA gates the wipe and navigation.
                        dataStoreUtil.removeKey(DataStoreKeys.NOTE_SYNCED) {}
                        dataStoreUtil.removeKey(DataStoreKeys.LEAD_SYNCED) {}
                        dataStoreUtil.removeKey(DataStoreKeys.CANCEL_PHOTOS_WORKER) {}
                        dataStoreUtil.removeKey(DataStoreKeys.USER_DATA) { removed ->
                            if (removed) {
                                try {
                                    viewModelScope.launch(Dispatchers.IO) {
                                        appDatabase.clearAllTables()
                                    }
                                } catch (e: Exception) {
                                    Log.e("ex_database___", "onResponse: ${e.message}")
                                }
                                // Work is cancelled and navigation queued right after the table
                                // wipe is launched, not after it completes.
                                workManager.cancelAllWork()
                                viewModelScope.launch(Dispatchers.Main) {
                                    navigationEventChannel.send(Screens.LoginScreen)
                                }
                            }
                        }
                        // This return leaves onResponse itself, since let is inline, so a
                        // successful logout never reaches the alert.
                        return
                    }
                }
                // Reached for a null body or a non-success result; with no message the alert gets
                // an empty string.
                val message = res.body()?.message ?: ""
                alert(message)
            }

            override fun onError(message: String) {
                super.onError(message)
                emitProgress(false)
                alert(message)
            }
        })
    }
}
