/*
 * Picks the first screen after a one-second splash delay and starts background sync when the user
 * is already set up. checkNavigate reads the stored user and selected year. With no user it goes
 * to login. With no year it goes to sync, or waits for connectivity when offline. Otherwise it
 * enqueues the lead and notes workers and goes home. Every route out first compares the stored app
 * version with "2.2": on a mismatch, navigateToHome and navigateToSync wipe DataStore, WorkManager
 * and Room and send the user to login. homeNavigationStarted keeps the several home calls from
 * navigating more than once.
 */
package com.torrimex.smartpm.modules.on_boarding.splash

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.torrimex.smartpm.R
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.utils.date_utils.DateUtilities
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.torrimex.smartpm.utils.isNetworkAvailable
import com.torrimex.smartpm.workers.AllNotesSyncAtOnceWorker
import com.torrimex.smartpm.workers.utils.LeadsSyncingWorker
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@HiltViewModel
class SplashVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase,
    private val connectivityObserver: ConnectivityObserver,
    val workManager: WorkManager
) :
    BaseViewModel(application, savedStateHandle) {
    /**
     * Replaced on every emission of the division flow in startCurrentYearLeadsWorker and then
     * serialized into the lead worker's input.
     */
    var divisionsList = ArrayList<DivisionId>()
    /**
     * Filled from DataStore by the read started in init; ifNewAppVersion compares it with "2.2" to
     * decide whether to wipe app data.
     */
    var previousAppVersion = ""
    /**
     * navigateToHome is reached from checkNavigate and from each offline emission of the division
     * flow; compareAndSet lets only the first call proceed.
     */
    private val homeNavigationStarted = AtomicBoolean(false)

    init {
        // A null result leaves the default value in place.
        dataStoreUtil.readData(DataStoreKeys.PREVIOUS_APP_VERSION_NAME) {
            if (it != null) {
                previousAppVersion = it
            }
        }
        checkNavigate()
    }

    /**
     * Runs the whole decision on the main looper after 1000 ms, and nests the year read inside the
     * user read so both values are known together.
     */
    fun checkNavigate() {
        Handler(Looper.getMainLooper()).postDelayed({

            dataStoreUtil.readObject(
                DataStoreKeys.USER_DATA,
                User::class.java
            ) { user ->
                dataStoreUtil.readData(DataStoreKeys.SELECTED_YEAR) {
                    if (user == null) {
                        navigateToLogin()
                    } else {
                        // No selected year means the initial sync has not been completed, so the
                        // user must pass through the sync screen.
                        if (it.isNullOrEmpty()) {
                            if (isNetworkAvailable(getApplication())) {
                                navigateToSync()
                            } else {
                                alert(R.string.no_internet)
                                // Retry once the connection comes back
                                viewModelScope.launch {
                                    // The collection lasts as long as viewModelScope. Each
                                    // Available status re-runs checkNavigate with its own delay,
                                    // and any other status shows the alert again.
                                    connectivityObserver.observe()
                                        .collect { networkStatus ->
                                            when (networkStatus) {
                                                ConnectivityObserver.Status.Available -> {
                                                    checkNavigate()
                                                }

                                                else -> {
                                                    alert(R.string.no_internet)
                                                }
                                            }
                                        }
                                }
                            }
                        } else {
                            // A year is already selected, so the initial sync has been done
                            startCurrentYearLeadsWorker(it, user)
                            // Both workers are only enqueued here, so navigation does not wait for
                            // them.
                            fetchAllNotesAtOnceWorker(user)
                            // Navigation happens right away; the worker setup above runs in
                            // coroutines and callbacks.
                            navigateToHome()
                        }
                    }
                }
            }
        }, 1000L)
    }

    /**
     * Collects division rows from Room on IO. On each emission, when online, it enqueues the lead
     * worker only if LEAD_SYNCED is exactly "1". When offline it calls navigateToHome, which the
     * guard turns into a no-op once home navigation has begun.
     */
    private fun startCurrentYearLeadsWorker(year: String, user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.divisionDao().getDivisionIdDetails()
                .catch { e ->
                    Log.e(
                        "GetDivisionsExp",
                        e.toString()
                    )
                }
                .collect {
                    divisionsList = it as ArrayList<DivisionId>
                    if (isNetworkAvailable(getApplication())) {
                        // Start syncing the leads only when LEAD_SYNCED is "1"
                        dataStoreUtil.readData(DataStoreKeys.LEAD_SYNCED) { leadSynced ->
                            if (leadSynced != null) {
                                if (leadSynced == "1") {
                                    fetchLeadsWorker(user, divisionsList)
                                }
                            }

                        }
                    } else {
                        navigateToHome()
                    }
                }
        }
    }

    /**
     * Loads the years on IO, then switches to Main to build and enqueue the request.
     */
    private fun fetchLeadsWorker(user: User, divisionsList: ArrayList<DivisionId>) {
        viewModelScope.launch(Dispatchers.IO) {
            val yearsList = appDatabase.yearsDao().getYearDetails()
            withContext(Dispatchers.Main) {
                // Create network constraint
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                val gson = Gson()

                // Create leads sync WorkRequest
                val divisionListString = gson.toJson(divisionsList) ?: ""
                val yearListString = gson.toJson(yearsList) ?: ""
                val userModel = gson.toJson(user) ?: ""
                // Data values are looked up by string key, so LeadsSyncingWorker has to read these
                // same three key names.
                val dataBuilder = Data.Builder()
                dataBuilder.putString("divisionListString", divisionListString)
                dataBuilder.putString("userModel", userModel)
                dataBuilder.putString("yearListString", yearListString)
                try {
                    // The CONNECTED constraint holds the work until a network is present.
                    // keepResultsForAtLeast(0) allows the finished work record to be pruned
                    // straight away.
                    val fetchLeadsWork =
                        OneTimeWorkRequest.Builder(LeadsSyncingWorker::class.java)
                            .keepResultsForAtLeast(0, TimeUnit.SECONDS)
                            .setConstraints(constraints)
                            .setInputData(dataBuilder.build())
                            .build()

                    workManager
                        .beginWith(fetchLeadsWork)
                        .enqueue()
                } catch (e: IllegalStateException) {
                    // A failure to build or enqueue is only logged, and navigation is unaffected.
                    Log.e("FetchLeadsWorkExp", e.toString())
                }

            }
        }
    }

    /**
     * Enqueues one notes sync whose input carries the serialized user and a timestamp five years
     * before now, formatted "yyyy-MM-dd HH:mm:ss".
     */
    private fun fetchAllNotesAtOnceWorker(user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // Create network constraint
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                val gson = Gson()

                // Create notes sync WorkRequest
                val userModel = gson.toJson(user) ?: ""
                val yearsBackDate = DateUtilities.getDateForYearsBack(
                    noOfYearsBack = 5,
                    "yyyy-MM-dd HH:mm:ss"
                )
                val dataBuilder = Data.Builder()
                dataBuilder.putString("userModel", userModel)
                dataBuilder.putString("timestamp", yearsBackDate)
                val fetchLeadsWork =
                    OneTimeWorkRequest.Builder(AllNotesSyncAtOnceWorker::class.java)
                        .keepResultsForAtLeast(0, TimeUnit.SECONDS)
                        .setConstraints(constraints)
                        .setInputData(dataBuilder.build())
                        .build()
                workManager
                    .beginWith(fetchLeadsWork)
                    .enqueue()
            }
        }
    }

    /**
     * If this call wins the flag but the version differs, the app data is wiped and the user goes
     * to login, not home.
     */
    private fun navigateToHome() {
        if (!homeNavigationStarted.compareAndSet(false, true)) return
        if (ifNewAppVersion()) {
            clearApplicationData()
        } else {
            saveNewVersionName()
            viewModelScope.launch(Dispatchers.Main) {
                navigationEventChannel.send(Screens.HomeScreen)
            }
        }
    }

    /**
     * Saves the version name before navigating, so after a wipe the next launch no longer counts
     * as a new version.
     */
    private fun navigateToLogin() {
        saveNewVersionName()

        viewModelScope.launch(Dispatchers.Main) {
            navigationEventChannel.send(Screens.LoginScreen)
        }
    }

    /**
     * Same version check as navigateToHome but without the once-only guard; the offline retry path
     * can reach it again.
     */
    private fun navigateToSync() {
        if (ifNewAppVersion()) {
            clearApplicationData()
        } else {
            saveNewVersionName()
            viewModelScope.launch(Dispatchers.Main) {
                navigationEventChannel.send(Screens.SyncScreen)
            }
        }
    }

    private fun saveNewVersionName() {
        dataStoreUtil.saveData(
            DataStoreKeys.PREVIOUS_APP_VERSION_NAME,
            "2.2"
        )
    }

    /**
     * True whenever the stored name is anything other than "2.2", including when no name has been
     * stored.
     */
    private fun ifNewAppVersion(): Boolean {
        return previousAppVersion != "2.2"
    }

    /**
     * Order matters. DataStore is cleared first. Its callback cancels all work and then clears
     * Room on IO, because Room refuses clearAllTables on the main thread. Login navigation, which
     * writes "2.2" back, runs only after that.
     */
    private fun clearApplicationData() {
        try {
            dataStoreUtil.clearDataStore {
                workManager.cancelAllWork()
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        try {
                            appDatabase.clearAllTables()
                        } catch (e: Exception) {
                            Log.e("ex_database__", "clearApplicationData: excception is :>>" + e.message)
                        }
                    }
                    withContext(Dispatchers.Main) {
                        navigateToLogin()
                    }
                }
            }
        } catch (e: Exception) {
            // Only catches exceptions thrown synchronously by the clearDataStore call, not those
            // raised later inside its callback.
            e.printStackTrace()
        }
    }

    /**
     * Clearing the ViewModel cancels viewModelScope, which stops the connectivity collection. The
     * Handler callback posted in checkNavigate is not tied to that scope.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
