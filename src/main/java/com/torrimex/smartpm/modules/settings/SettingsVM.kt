/*
 * Backs the settings screen: it loads the saved user and selected year from DataStore, builds the
 * year list from the selected year, and tracks connectivity in internetAvailable. A loop on its
 * own IO scope checks every two seconds whether notes, leads and photos are synced, and calls the
 * logout API once all three are synced and logoutClicked is true. Tapping a year either saves it,
 * enqueues the lead and note sync workers and pops back, or opens the sync screen when that year
 * has no local leads. The polling loop is cancelled only in onCleared.
 */
package com.torrimex.smartpm.modules.settings

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.torrimex.smartpm.R
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.constants.AppConstants
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.local_models.YearItem
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.utils.date_utils.DateUtilities
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.torrimex.smartpm.utils.isNetworkAvailable
import com.torrimex.smartpm.workers.AllNotesSyncAtOnceWorker
import com.torrimex.smartpm.workers.utils.LeadsSyncingWorker
import com.google.gson.Gson
import com.zalrorel.mvvmdemo.utils.Utilities
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.take
import retrofit2.Response

@HiltViewModel
class SettingsVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil) {
    /**
     * Replaced with the latest list from the divisions flow each time startCurrentYearLeadsWorker
     * collects an emission.
     */
    var divisionsList = ArrayList<DivisionId>()
    /**
     * Holds the tapped year when its local lead count is 0 and the sync screen is opened.
     */
    var yearItem: YearItem = YearItem()
    /**
     * All three sync flags start true, and each poll overwrites them, so logout is gated by these
     * flags only after the first checks finish.
     */
    val leadsSynced = MutableStateFlow(true)
    val notesSynced = MutableStateFlow(true)
    val photosSynced = MutableStateFlow(true)
    val logoutClicked = MutableStateFlow(false)
    /**
     * init clears and refills this same list in place, so the StateFlow never emits a new value;
     * Compose sees the change through the snapshot list.
     */
    var _yearsList: MutableStateFlow<SnapshotStateList<YearItem>> = MutableStateFlow(mutableStateListOf())
    val yearsList: StateFlow<SnapshotStateList<YearItem>> = _yearsList
    var selectedYearFlow = MutableStateFlow("")
    /**
     * Runs on its own CoroutineScope rather than viewModelScope, so it outlives nothing only
     * because onCleared cancels it.
     */
    var fetchDatesTimer: Deferred<Unit>

    init {
        // A null result leaves user as it was.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            it?.let {
                user = it
            }
        }
        dataStoreUtil.readData(DataStoreKeys.SELECTED_YEAR) { year ->
            selectedYearFlow.value = year ?: Calendar.getInstance().get(Calendar.YEAR).toString()
            _yearsList.value.clear()
            _yearsList.value.addAll(Utilities.getPreviousYearsList(AppConstants.TOTAL_YEARS__BACK_DATA, selectedYearFlow.value))
        }
        // Repeats every 2000 ms, starting right away.
        fetchDatesTimer = CoroutineScope(Dispatchers.IO).launchPeriodicAsync(TimeUnit.SECONDS.toMillis(2)) {
            checkBackgroundTasks()
        }
        // Maps every status except Available to false, for as long as viewModelScope lives.
        viewModelScope.launch {
            connectivityObserver.observe().collect {
                when (it) {
                    ConnectivityObserver.Status.Available -> internetAvailable.value = true
                    else -> internetAvailable.value = false
                }
            }
        }

    }

    /**
     * Runs action first and then waits, and stops at the next delay after the Deferred is
     * cancelled.
     */
    fun CoroutineScope.launchPeriodicAsync(
        repeatMillis: Long, action: () -> Unit
    ): Deferred<Unit> = async {
        while (isActive) {
            action()
            delay(repeatMillis)
        }
    }

    /**
     * Sends the logout request. On success it clears the sync keys and, once the stored user is
     * removed, wipes the database, cancels all work and navigates to login.
     */
    fun logoutApi() {
        repository.makeCall(object : ApiProcessor<Response<BaseResponse<ArrayList<String>>>> {

            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<ArrayList<String>>> {
                val map: MutableMap<String, String> = HashMap()
                // A missing token or company code is sent as an empty header value.
                map["authorization"] = user.token ?: ""
                map["Company-Code"] = user.company_code ?: ""
                emitProgress(true)
                return retrofitApi.logoutApi(map)
            }

            override fun onResponse(res: Response<BaseResponse<ArrayList<String>>>) {
                emitProgress(false)
                val response = res.body()
                // The body's success flag decides the outcome; a null body counts as failure.
                if (response?.success == true) {
                    dataStoreUtil.removeKey(DataStoreKeys.NOTE_SYNCED) {}
                    dataStoreUtil.removeKey(DataStoreKeys.LEAD_SYNCED) {}
                    dataStoreUtil.removeKey(DataStoreKeys.CANCEL_PHOTOS_WORKER) {}
                    // The cleanup and navigation run only when the removal callback reports true.
                    dataStoreUtil.removeKey(DataStoreKeys.USER_DATA) {
                        if (it) {
                            try {
                                viewModelScope.launch(Dispatchers.IO) {
                                    appDatabase.clearAllTables()
                                }
                            } catch (e: Exception) {
                                Log.e("ex_database___", "onResponse: ${e.message}")
                            }
                            // Stops any queued lead or note sync workers, so nothing runs for the
                            // logged-out user.
                            workManager.cancelAllWork()
                            viewModelScope.launch(Dispatchers.Main) {
                                navigationEventChannel.send(Screens.LoginScreen)
                            }
                        }
                    }
                } else {
                    // A missing message shows an empty alert.
                    val message = res.body()?.message ?: ""
                    alert(message)
                }
            }

            override fun onError(message: String) {
                // Hides the progress indicator and shows the error message, the same as a failed
                // response.
                super.onError(message)
                emitProgress(false)
                alert(message)
            }
        })
    }

    /**
     * Reads the local lead count for the tapped year once and, from that count, either switches
     * years or opens the sync screen.
     */
    fun onCLickYear(item: YearItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // If the DAO returns no flow, the safe calls skip the whole chain and nothing happens;
            // flow errors are only logged.
            appDatabase.leadsDao().getLeadCountForYear(item.year)?.catch { cause ->
                Log.e("GetLeadsCountYearExp", cause.message.toString())
            }?.take(1)?.collect {
                withContext(Dispatchers.Main) {
                    // Only the count at the tap counts: later counts (the sync it starts changes
                    // them) would pop the back stack again. A null count or a nonzero count means the year already has local leads, so
                    // the year is selected at once. A count of 0 sends the user to the sync screen
                    // instead.
                    if (it == null || it != 0) {
                        //update selected year
                        dataStoreUtil.saveData(DataStoreKeys.SELECTED_YEAR, item.year)
                        // The year is saved and the screen pops back even offline; only the sync
                        // workers need internet.
                        if (internetAvailable.value == true) {
                            startCurrentYearLeadsWorker(item.year, user)
                            fetchAllNotesAtOnceWorker(user)
                        }
                        navigateBackToHome()
                    } else {
                        //go to sync screen
                        yearItem = item
                        // Offline, the user stays on this screen and sees the no-internet alert.
                        if (internetAvailable.value == true) {
                            viewModelScope.launch(Dispatchers.Main) {
                                navigationEventChannel.send(Screens.SyncScreen)
                            }
                        } else {
                            alert(getApplication<Application>().resources.getString(R.string.no_internet))
                        }
                    }
                }
            }
        }
    }


    /**
     * The two DataStore reads and the photo count finish independently, and each calls
     * logoutIfAllSynced after setting its own flag, so logout fires from whichever check completes
     * last. Example: NOTE_SYNCED "1", LEAD_SYNCED "1", 0 unuploaded images and logoutClicked true
     * leads to logoutApi.
     */
    fun checkBackgroundTasks() {
        dataStoreUtil.readData(DataStoreKeys.NOTE_SYNCED) {
            // Any value other than "1", null included, means not synced.
            notesSynced.value = it == "1"
            logoutIfAllSynced()
        }
        dataStoreUtil.readData(DataStoreKeys.LEAD_SYNCED) {
            leadsSynced.value = it == "1"
            logoutIfAllSynced()
        }
        checkPhotoSyncing()
    }

    // Logs out once notes, leads and photos are all synced and a logout was requested.
    private fun logoutIfAllSynced() {
        if (notesSynced.value && leadsSynced.value && photosSynced.value && logoutClicked.value) {
            // Cleared before the call so the next two-second poll does not send a second logout.
            logoutClicked.value = false
            emitMessageProgress(false)
            logoutApi()
        }
    }

    private fun checkPhotoSyncing() {
        viewModelScope.launch(Dispatchers.IO) {
            val unUploadedImagesCount = appDatabase.imagesDao().getUnUploadedImagesCount(false)
            // A null count is treated as not synced, just like a count above 0.
            photosSynced.value = unUploadedImagesCount != null && unUploadedImagesCount == 0
            logoutIfAllSynced()
        }
    }


    /**
     * The collect is not limited to one emission, so each emission of the divisions flow repeats
     * the network and LEAD_SYNCED checks and may enqueue the worker again.
     */
    private fun startCurrentYearLeadsWorker(year: String, user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.divisionDao().getDivisionIdDetails().catch { ex ->
                Log.e("GetDivisionsExp", ex.toString())
            }.collect { list ->
                divisionsList = list as ArrayList<DivisionId>
                if (getApplication<Application>().isNetworkAvailable()) {
                    dataStoreUtil.readData(DataStoreKeys.LEAD_SYNCED) {
                        // The year's leads are fetched only after the first lead sync has been
                        // marked done.
                        if (it != null && it == "1") {
                            fetchLeadsWorker(user, divisionsList, year)
                        }
                    }
                }
            }
        }
    }

    private fun navigateBackToHome() {
        viewModelScope.launch(Dispatchers.Main) {
            navigationEventChannel.send(Screens.PopBackstack)
        }
    }

    /**
     * Reads the year row on IO, then serializes the divisions, the one-item year list and the user
     * into the string inputs the worker reads by these keys.
     */
    private fun fetchLeadsWorker(user: User, divisionsList: ArrayList<DivisionId>, year: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var list = arrayListOf<YearItem>(appDatabase.yearsDao().getSingleYearItem(year.toLong()))
            withContext(Dispatchers.Main) {
                // Work waits in the queue until a network connection exists.
                val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                val gson = Gson()
                val divisionListString = gson.toJson(divisionsList) ?: ""
                val yearListString = gson.toJson(list) ?: ""
                val userModel = gson.toJson(user) ?: ""
                val data = Data.Builder()
                data.putString("divisionListString", divisionListString)
                data.putString("userModel", userModel)
                data.putString("yearListString", yearListString)
                try {
                    // A retention of zero lets finished work be pruned from WorkManager right
                    // away.
                    workManager.beginWith(
                        OneTimeWorkRequest.Builder(LeadsSyncingWorker::class.java).keepResultsForAtLeast(0, TimeUnit.SECONDS).setConstraints(constraints).setInputData(data.build()).build()
                    ).enqueue()
                } catch (e: IllegalStateException) {
                    // An IllegalStateException from enqueueing is logged, and no worker runs.
                    Log.e("FetchLeadsWorkExp", e.toString())
                }
            }
        }
    }

    /**
     * Enqueues one notes sync worker. Its timestamp input is the date five years back in
     * "yyyy-MM-dd HH:mm:ss" format, and it waits for a connected network.
     */
    private fun fetchAllNotesAtOnceWorker(user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                val constraints = androidx.work.Constraints.Builder().setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build()
                val userModel = Gson().toJson(user) ?: ""
                val data = Data.Builder()
                data.putString("userModel", userModel)
                data.putString("timestamp", DateUtilities.getDateForYearsBack(5, "yyyy-MM-dd HH:mm:ss"))
                workManager.beginWith(
                    OneTimeWorkRequest.Builder(AllNotesSyncAtOnceWorker::class.java).keepResultsForAtLeast(0, TimeUnit.SECONDS).setConstraints(constraints).setInputData(data.build()).build()
                ).enqueue()
            }
        }
    }

    /**
     * The polling loop is not tied to viewModelScope, so it must be cancelled here or it keeps
     * running.
     */
    override fun onCleared() {
        super.onCleared()
        fetchDatesTimer.cancel()
    }
}
