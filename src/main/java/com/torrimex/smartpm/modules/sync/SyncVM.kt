/*
 * Keeps a lead sync running for the stored user, and restarts it each time the connectivity
 * observer reports the network as available. startSyncing loads the user, gets a division list
 * from the masters API or from the local division table, and requests the first leads page. Each
 * response goes through handleLeadsResponse, which stores and collects the items and then asks
 * getLeadsPaginationLogic for the next request: the next page, then the next-lower year, then the
 * next division. Every callback in the chain shares the page, divisionsList and syncGeneration
 * fields, and a callback that captured an older generation does nothing. When no divisions remain,
 * syncingDone saves years and defaults, queues a notes worker and navigates home.
 */
package com.torrimex.smartpm.modules.sync

import android.app.Application
import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.constants.AppConstants
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.local_models.YearItem
import com.torrimex.smartpm.models.response_models.GetLeadsResponse
import com.torrimex.smartpm.models.response_models.GetMastersResponse
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.common.CommonApi
import com.torrimex.smartpm.utils.fromJson
import com.torrimex.smartpm.utils.storeDataWork
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.torrimex.smartpm.workers.AllNotesSyncAtOnceWorker
import com.torrimex.smartpm.workers.NotesSyncingWorker
import com.torrimex.smartpm.utils.date_utils.DateUtilities
import com.google.gson.Gson
import com.zalrorel.mvvmdemo.utils.Utilities

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

/**
 * Hilt supplies every constructor argument. The saved-state "year" argument decides which branch
 * startSyncing takes.
 */
@HiltViewModel
class SyncVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    private val repo: Repository,
    val appDatabase: AppDatabase,
    private val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver,
): BaseViewModel(application, savedStateHandle, dataStoreUtil){

    /**
     * Holds the current leads page, counting from 1. Every request in the chain reuses this one
     * field, so startSyncing resets it, and so does each move to another year or division.
     */
    var page:Int = 1
    @Volatile
    private var syncGeneration: Int = 0
    /**
     * Built once, on first access, from selectedYear as it is at that moment; later changes to
     * selectedYear do not rebuild it. Entry 0 is where each division's year walk starts, and the
     * walk stops stepping down once the year is not greater than the last entry.
     */
    private val yearsLst: ArrayList<YearItem> by lazy {
        Utilities.getPreviousYearsList(AppConstants.INITIAL_YEARS_DATA, selectedYear)
    }
    /**
     * Sent to the leads API as the page size. getLeadsPaginationLogic parses it back to derive a
     * page count when a response has no total_pages.
     */
    var leadsPageLimit: String = "100"

    /**
     * Holds the divisions the chain walks in order. The next division is found with indexOf on
     * this list, so the list must still contain the division passed along the chain.
     */
    var divisionsList: ArrayList<DivisionId> = arrayListOf()
    /**
     * The literal value "year" selects the masters-based sync, and any other value is parsed as
     * YearItem JSON. It is empty when the argument is absent.
     */
    var year: String = ""
    init {
        // This read is asynchronous, so selectedYear changes only when the callback runs. When
        // nothing is stored, it falls back to the current calendar year.
        dataStoreUtil.readData(DataStoreKeys.SELECTED_YEAR){
                year ->
            selectedYear = year ?: Calendar.getInstance().get(Calendar.YEAR).toString()
        }
        year = savedStateHandle.get<String>("year").orEmpty()
        // Any status other than Available only clears internetAvailable. That stops the chain at
        // its next internet check, but requests already sent are not cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            connectivityObserver.observe().collect { status ->
                when (status) {
                    ConnectivityObserver.Status.Available -> {
                        internetAvailable.value = true
                        startSyncing()
                    }else -> {
                        internetAvailable.value = false
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no user is stored. Every callback below compares its captured gen with
     * syncGeneration before acting.
     */
    fun startSyncing() {
        page = 1
        val gen = ++syncGeneration
        dataStoreUtil.readObject(
            DataStoreKeys.USER_DATA,
            User::class.java
        ) { useDataModel ->
            if (useDataModel != null) {
                user = useDataModel

                    // Masters branch: fetches the masters, stores them and takes the divisions
                    // from the response, then starts at the first division with yearsLst[0].
                    // Nothing is requested if the device is offline at this check.
                    if (year == "year") {
                        if (internetAvailable.value) {
                            CommonApi.getMastersApi(
                                user!!,
                                repo
                            ) { resBody, err ->
                                if (gen != syncGeneration) return@getMastersApi
                                // An error string raises an alert and ends the chain. A null body
                                // with no error is treated as an empty masters response.
                                err?.let {
                                    alert(it)
                                } ?: run {
                                    try {
                                        // The store runs in its own coroutine, so this catch sees
                                        // only failures raised before that launch, not failures in
                                        // the database writes.
                                        storeSyncResponseToDb(resBody ?: GetMastersResponse())
                                    } catch (e: Exception) {
                                        Log.e(
                                            "errorinstoringdata__",
                                            "startSyncing: ${e.message}"
                                        )
                                    }
                                    divisionsList = (resBody?.division_id ?: arrayListOf())
                                    // With no divisions there is nothing to page through, so the
                                    // sync finishes at once as a full yearsLst sync.
                                    if (divisionsList.isEmpty()) {
                                        syncingDone(true)
                                    } else if (internetAvailable.value) {
                                        CommonApi.getLeadsApi(
                                            divisionsList[0],
                                            user!!,
                                            yearsLst[0].year,
                                            leadsPageLimit,
                                            repo,
                                            page
                                        ) { resBody, err ->
                                            if (gen != syncGeneration) return@getLeadsApi
                                            try {
                                                // An exception thrown while handling this first
                                                // response is only logged. The chain stops there if
                                                // the throw came before the next request was made.
                                                handleLeadsResponse(
                                                    resBody,
                                                    err,
                                                    divisionsList[0],
                                                    user!!,
                                                    yearsLst[0].year
                                                )
                                            } catch (e: Exception) {
                                                Log.e(
                                                    "year_check21",
                                                    "startSyncing:excpetion >>$"
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Log.e("year_check11","startSyncing: year >>$year")
                    }else {
                        Log.e("year_check21", "startSyncing: year >>$year")
                        // selectedYear is updated here so that syncingDone later saves this year;
                        // the fetch takes the route's year itself, which a late read of the
                        // stored year (BaseViewModel's, this VM's) cannot change.
                        val routeYear = fromJson(
                            year,
                            YearItem::class.java
                        ).year
                        selectedYear = routeYear
                        // The division table is read as a Flow, so this collector stays active.
                        // Every later non-empty emission during this generation starts another
                        // fetch of the first division at the current page value.
                        viewModelScope.launch(Dispatchers.IO) {
                            appDatabase.divisionDao().getDivisionIdDetails().catch {
                                Log.e("GetDivisionsExp", it.toString())
                            }.collect { list ->
                                if (gen != syncGeneration || list.isEmpty()) return@collect
                                divisionsList = list as ArrayList<DivisionId>
                                if (internetAvailable.value) {
                                    CommonApi.getLeadsApi(
                                        divisionsList[0],
                                        user!!,
                                        routeYear,
                                        leadsPageLimit,
                                        repo,
                                        page
                                    ) { resBody, err ->
                                        if (gen != syncGeneration) return@getLeadsApi
                                        handleLeadsResponse(
                                            resBody,
                                            err,
                                            divisionsList[0],
                                            user!!,
                                            routeYear
                                        )
                                    }
                                }
                            }
                        }
                    }
                 }
            }
        }

    /**
     * Handles every leads response in the chain. An error raises an alert and ends the chain.
     * Otherwise the items (empty when the body is null) are stored and appended to _leadsList, and
     * the body decides the next request.
     */
    private fun handleLeadsResponse(
        resBody: GetLeadsResponse?,
        err: String?,
        divisionId: DivisionId,
        user: User,
        selectedYear: String
    ) {
        err?.let {
            alert(it)
        } ?: run {
            // The insert runs on IO in the background, and the chain moves on without waiting for
            // it.
            storeLeadsInDB(
                resBody?.items ?: arrayListOf()
            )
            _leadsList.value.addAll(
                resBody?.items ?: arrayListOf()
            )
            getLeadsPaginationLogic(
                resBody ?: GetLeadsResponse(),
                divisionId,
                user, selectedYear
            )
        }
    }

    //Store Masters Data To Database
    private fun storeSyncResponseToDb(resBody: GetMastersResponse) {
        viewModelScope.launch(Dispatchers.IO) {
            storeDataWork(resBody, appDatabase)
        }
    }

    //Store Leads in the db
    private fun storeLeadsInDB(leadsArray: ArrayList<LeadModel>) {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.leadsDao().insertAll(leadsArray)
        }
    }

    /**
     * Picks the step after each page, in this order: more pages for the same division and year,
     * then the next-lower year for that division, then the next division, then finish.
     */
    private fun getLeadsPaginationLogic(
        resBody: GetLeadsResponse,
        divisionId: DivisionId,
        user: User, yearSelected: String
    ) {
        val gen = syncGeneration
        // Example: with no total_pages, total_records 250 and limit "100", the count is ceil(250 /
        // 100) = 3 pages. Missing total_records gives 0 pages, a limit that is not a number is
        // read as 100, and a limit of zero or less also gives 0 pages.
        val totalPages = resBody.total_pages
            ?: run {
                val divisor = leadsPageLimit.toIntOrNull() ?: 100
                if (divisor > 0) {
                    kotlin.math.ceil(
                        (resBody.total_records ?: 0).toDouble() / divisor.toDouble()
                    ).toInt()
                } else {
                    0
                }
            }
        // With 3 pages, this branch requests pages 2 and 3. Once page reaches totalPages, or
        // totalPages is 0, the chain leaves this division and year.
        if (page < totalPages) {
            //            for pagination
            page++
            if (internetAvailable.value) {
                CommonApi.getLeadsApi(
                    divisionId,
                    user,
                    yearSelected,
                    leadsPageLimit,
                    repo,
                    page,
                ) { res_2, err_2 ->
                    if (gen != syncGeneration) return@getLeadsApi
                    handleLeadsResponse(
                        res_2,
                        err_2,
                        divisionId,
                        user, yearSelected
                    )

                }
            }
        } else {
            //            for year change
            val isInitialYear =
                yearsLst.any {it.year == yearSelected}
            Log.e("totalpages_res_body","$isInitialYear >>$yearSelected")
            // Steps down a year only while the current year is in yearsLst and still above its
            // last entry. Example: if yearsLst held Y, Y-1 and Y-2 in that order, a division is
            // fetched for Y, then Y-1, then Y-2, and the chain then moves to the next division.
            if (isInitialYear &&
                yearSelected.toInt() > yearsLst[yearsLst.size-1].year.toInt()
            ){
                page = 1
                Log.e("totalpages_res_body","${page}}")
                if (internetAvailable.value) {
                    CommonApi.getLeadsApi(
                        divisionId,
                        user,
                        (yearSelected.toInt() - 1).toString(),
                        leadsPageLimit,
                        repo,
                        page
                    ) { resBody, err ->
                        if (gen != syncGeneration) return@getLeadsApi

                        handleLeadsResponse(
                            resBody,
                            err,
                            divisionId,
                            user,
                            (yearSelected.toInt() - 1).toString()
                        )

                    }
                }
            }else{
                //            for divisions
                page = 1
                // indexOf relies on DivisionId equality. A division that is not found returns -1,
                // which gives index 0.
                val indexOf = divisionsList.indexOf(divisionId) + 1
                if (indexOf < divisionsList.size) {
                    if (internetAvailable.value) {
                        // A walk that began from yearsLst restarts at yearsLst[0] for the next
                        // division. A route-chosen year stays the same for every division.
                        CommonApi.getLeadsApi(
                            divisionsList[indexOf],
                            user,
                            if (isInitialYear) yearsLst[0].year else yearSelected,
                            leadsPageLimit,
                            repo,
                            page
                        ) { resBody, err ->
                            if (gen != syncGeneration) return@getLeadsApi

                            handleLeadsResponse(
                                resBody,
                                err,
                                divisionsList[indexOf],
                                user,
                                if (isInitialYear) yearsLst[0].year else yearSelected
                            )
                        }
                    }
                } else {
                    // Reached after the last division. A year outside yearsLst is saved alone as
                    // the selected year; otherwise syncingDone stores the whole yearsLst.
                    if (!isInitialYear) {
                        selectedYear = yearSelected
                        syncingDone(false)
                    }else{
                        syncingDone(true)
                    }
                }
            }
        }
    }

    /**
     * The inserts and the navigation event each run in their own coroutine, so the navigation does
     * not wait for the year rows to be written.
     */
    private fun syncingDone(isInitialYears: Boolean) {
        dataStoreUtil.saveObject(
            DataStoreKeys.DEFAULT_DIVISION,
            saveDefaultDivision()
        )

        fetchAllNotesAtOnceWorker()
        if (!isInitialYears) {
            // Inserts only this one year, with its flag true, and leaves LEAD_SYNCED unchanged on
            // this branch.
            Log.e("SavingYear", selectedYear.toString())
            viewModelScope.launch {
                appDatabase.yearsDao()
                    .insertToRoomDatabase(YearItem(true, selectedYear))
            }
            dataStoreUtil.saveData(DataStoreKeys.SELECTED_YEAR, selectedYear)
        } else {
            Log.e("SavingYear1", yearsLst[0].year.toString())
            viewModelScope.launch {
                for (i in yearsLst) {
                    appDatabase.yearsDao().insertToRoomDatabase(i)
                }
            }
            // Marks the yearsLst sync as done and makes yearsLst[0] the selected year.
            dataStoreUtil.saveData(DataStoreKeys.LEAD_SYNCED, "1")

            dataStoreUtil.saveData(DataStoreKeys.SELECTED_YEAR, yearsLst[0].year)
        }
        viewModelScope.launch(Dispatchers.Main) {
            navigationEventChannel.send(Screens.HomeScreen)
        }
    }

    /**
     * Returns the first division whose is_locked is "1". An empty list, or no such division, gives
     * a default DivisionId.
     */
    private fun saveDefaultDivision(): DivisionId {
        if (divisionsList.isNotEmpty()) {
            divisionsList.forEach {
                if (it.is_locked == "1") {
                    return it
                }
            }
            return DivisionId()
        } else {
            return DivisionId()
        }
    }

    /**
     * Chains one NotesSyncingWorker request per lead in _leadsList so they run one after another.
     * With no leads, nothing is enqueued. If one request fails, WorkManager fails the requests
     * after it in the chain.
     */
    private fun fetchNotesWorker() {
        val myConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val listOfSameLeadsRequestsAndLast = makeWorkRequestForNotes(myConstraints)

        if (listOfSameLeadsRequestsAndLast.isEmpty()){
            return
        }

        var consecutiveCalls = workManager.beginWith(listOfSameLeadsRequestsAndLast[0])
        for (i in 1 until listOfSameLeadsRequestsAndLast.size) {
            consecutiveCalls = consecutiveCalls.then(listOfSameLeadsRequestsAndLast[i])
        }
        consecutiveCalls.enqueue()
    }

    private fun fetchAllNotesAtOnceWorker() {
        viewModelScope.launch(Dispatchers.IO) {
            // The request is built and enqueued on Main inside an IO coroutine. The work itself
            // waits until a network connection exists.
            withContext(Dispatchers.Main){
                val myConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                // WorkManager Data holds only primitives and strings, so the user is passed as
                // JSON, serialized as it is at this moment.
                val leadListModel = Gson().toJson(user).orEmpty()

                val data =  Data.Builder()
                data.apply {
                    putString("userModel", leadListModel)
                    // Passed to the worker as a lower bound, formatted yyyy-MM-dd HH:mm:ss, five
                    // years back as computed by DateUtilities.
                    val timestampFiveYearsBack = DateUtilities.getDateForYearsBack(5,"yyyy-MM-dd HH:mm:ss")
                    putString("timestamp", timestampFiveYearsBack)
                }


                // keepResultsForAtLeast(0) lets WorkManager prune the finished work record as soon
                // as it chooses.
                val request = OneTimeWorkRequest.Builder(AllNotesSyncAtOnceWorker::class.java)
                    .keepResultsForAtLeast(0,TimeUnit.SECONDS)
                    .setConstraints(myConstraints)
                    .setInputData(data.build())
                    .build()

                workManager.beginWith(request).enqueue()
            }
        }
    }

    /**
     * Builds one request per collected lead and tags it with the lead id, so its work can be
     * looked up or cancelled by that tag.
     */
    private fun makeWorkRequestForNotes(myConstraints: Constraints): ArrayList<OneTimeWorkRequest> {

        val reqList = arrayListOf<OneTimeWorkRequest>()
        _leadsList.value.forEachIndexed { index, model ->

            val leadListModel = Gson().toJson(model).orEmpty()
            val userModel = Gson().toJson(user).orEmpty()

            val data =  Data.Builder()
            data.putString("leadModel", leadListModel)
              data.putString("userModel", userModel)
              // isLast compares each id with the final lead's id, so any lead sharing that id is
              // also flagged last.
              data.putBoolean("isLast",
                  model.id == _leadsList.value[_leadsList.value.size-1].id
              )
              val request = OneTimeWorkRequest.Builder(NotesSyncingWorker::class.java)
              request
                  .keepResultsForAtLeast(0,TimeUnit.SECONDS)
                  .setConstraints(myConstraints)
                  .setInputData(data.build())
                  .addTag(model.id)
                reqList.add(request.build())
        }
        return reqList
    }
}
