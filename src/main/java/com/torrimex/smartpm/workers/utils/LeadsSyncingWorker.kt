/*
 * Downloads leads page by page from the server and writes each page into the Room database. myWork
 * decodes the division, year and user JSON from the input data, sets LEAD_SYNCED to "0" and
 * requests page 1 for the first division and first year. Each response goes to
 * handleLeadsResponse, which starts a database insert and then calls getLeadsPaginationLogic to
 * issue the next request: the next page, then the previous year, then the next division. After the
 * last division it waits for all inserts and sets LEAD_SYNCED to "1". The page counter and the
 * insert job list are shared across this chain, and each request is issued only from the previous
 * request's callback.
 */
package com.torrimex.smartpm.workers.utils

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.hilt.work.HiltWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.logging.AppLogger
import com.torrimex.smartpm.models.local_models.YearItem
import com.torrimex.smartpm.models.response_models.GetLeadsResponse
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.common.CommonApi
import com.torrimex.smartpm.utils.isNetworkAvailable
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltWorker
class LeadsSyncingWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val appDatabase: AppDatabase,
    val repository: Repository,
    val dataStoreUtil: DataStoreUtil,
    val appLogger: AppLogger
) : ListenableWorker(appContext, workerParams) {

    var divisionList = ArrayList<DivisionId>()
    var yearsList = ArrayList<YearItem>()
    var user: User = User()
    /**
     * Page size, sent as a string with every request.
     */
    var pageLimit = "100"
    /**
     * One-based page number of the current request; reset to 1 whenever the year or division
     * changes.
     */
    var page = 1
    /**
     * Holds every insert coroutine so that the final step can wait until all pages are written
     * before it reports a result.
     */
    private val insertJobs = ArrayList<Job>()
    /**
     * Written by insert coroutines on IO threads and read by the final coroutine, so the write
     * must be visible across threads.
     */
    @Volatile
    private var insertFailed = false

    /**
     * The work runs on the IO dispatcher, and the future completes only when one of the branches
     * below calls the completer. The returned string serves only as a debug label for the future.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                myWork(completer)
            }
        }
        "startSomeAsyncStuff"
    }

    fun myWork(completer: CallbackToFutureAdapter.Completer<Result>?) {
        try {
            val divisionListString = inputData.getString("divisionListString") ?: ""
            val userStr = inputData.getString("userModel") ?: ""
            val yearListString = inputData.getString("yearListString") ?: ""

            val gson = Gson()
            val divisionListItems = gson.fromJson(
                divisionListString,
                Array<DivisionId>::class.java
            )
            divisionList.clear()
            divisionList.addAll(divisionListItems)

            val yearListItems = gson.fromJson(yearListString, Array<YearItem>::class.java)
            yearsList.clear()
            yearsList.addAll(yearListItems)

            user = gson.fromJson(userStr, User::class.java)

            // The sync needs at least one year and one division. Otherwise the worker succeeds
            // without fetching anything and leaves LEAD_SYNCED unchanged.
            if (yearsList.isNotEmpty() && divisionList.isNotEmpty()) {
                // "0" marks a sync in progress. Only the final branch of getLeadsPaginationLogic
                // writes "1", so any early exit leaves "0".
                dataStoreUtil.saveData(DataStoreKeys.LEAD_SYNCED, "0")
                CommonApi.getLeadsApi(
                    divisionList[0],
                    user,
                    yearsList[0].year,
                    pageLimit,
                    repository,
                    page
                ) { response, error ->
                    handleLeadsResponse(response, error, divisionList[0], user, yearsList[0].year, completer)
                }
            } else {
                completer?.set(Result.success())
            }
        } catch (e: Exception) {
            appLogger.logError("LeadsSyncingWorker", e.message ?: e.toString(), e)
            completer?.set(Result.failure())
        }
    }

    /**
     * The insert runs in its own coroutine so that the callback can request the next page right
     * away. A failed insert only sets the flag and does not stop the fetching.
     */
    private fun storeLeadsInDB(leadModels1: ArrayList<LeadModel>) {
        insertJobs.add(GlobalScope.launch(Dispatchers.IO) {
            try {
                val leadsDao = appDatabase.leadsDao()
                leadsDao.insertAll(leadModels1)
            } catch (e: Exception) {
                insertFailed = true
                appLogger.logError("LeadsSyncingWorker", e.message ?: e.toString(), e)
            }
        })
    }

    // Walks through all pages of the current year, then back through earlier years,
    // then on to the next division; marks the sync as done after the last division.
    private fun getLeadsPaginationLogic(
        resBody: GetLeadsResponse,
        divisionId: DivisionId,
        user: User,
        year: String,
        completer: CallbackToFutureAdapter.Completer<Result>?
    ) {
        // A null total_pages counts as 0, so the year or division step comes next. For example,
        // with total_pages 3, pages 1, 2 and 3 are fetched, and the check fails at page 3.
        if (page < (resBody.total_pages ?: 0)) {
            page += 1
            if (isNetworkAvailable(appContext)) {
                CommonApi.getLeadsApi(
                    divisionId,
                    user,
                    year,
                    pageLimit,
                    repository,
                    page
                ) { leadsData, error ->
                    handleLeadsResponse(leadsData, error, divisionId, user, year, completer)
                }
            } else {
                // If the network is lost partway through, the work ends as a success, but
                // LEAD_SYNCED stays "0".
                completer?.set(Result.success())
            }
        } else {
            // Years are walked downward, compared as numbers, until the year reaches the last
            // entry of yearsList; a year that cannot be parsed counts as 0. If the first year is N
            // and the last is N-3, the years N, N-1, N-2 and N-3 are fetched.
            if ((year.toIntOrNull() ?: 0) > (yearsList.lastOrNull()?.year?.toIntOrNull() ?: 0)) {
                page = 1
                // The year is decremented by one, so a year inside the range is fetched even when
                // yearsList does not contain it.
                val prevYear = (year.toIntOrNull() ?: 0) - 1
                if (isNetworkAvailable(appContext)) {
                    CommonApi.getLeadsApi(
                        divisionId,
                        user,
                        prevYear.toString(),
                        pageLimit,
                        repository,
                        page
                    ) { leadsData, error ->
                        handleLeadsResponse(leadsData, error, divisionId, user, prevYear.toString(), completer)
                    }
                } else {
                    completer?.set(Result.success())
                }
            } else {
                page = 1
                // The next division is found by its position in divisionList, using DivisionId
                // equality.
                val divisionIndex = divisionList.indexOf(divisionId) + 1
                if (divisionIndex < divisionList.size) {
                    if (isNetworkAvailable(appContext)) {
                        CommonApi.getLeadsApi(
                            divisionList[divisionIndex],
                            user,
                            yearsList.firstOrNull()?.year ?: "",
                            pageLimit,
                            repository,
                            page
                        ) { leadsData, error ->
                            handleLeadsResponse(leadsData, error, divisionList[divisionIndex], user, yearsList.firstOrNull()?.year ?: "", completer)
                        }
                    } else {
                        completer?.set(Result.success())
                    }
                } else {
                    // This branch is reached after the last page of the last year of the last
                    // division.
                    GlobalScope.launch(Dispatchers.IO) {
                        insertJobs.joinAll()
                        // If any insert failed, the work reports failure and LEAD_SYNCED stays
                        // "0".
                        if (insertFailed) {
                            completer?.set(Result.failure())
                        } else {
                            dataStoreUtil.saveData(DataStoreKeys.LEAD_SYNCED, "1")
                            completer?.set(Result.success())
                        }
                    }
                }
            }
        }
    }

    private fun handleLeadsResponse(
        response: GetLeadsResponse?,
        error: String?,
        divisionId: DivisionId,
        user: User,
        selectedYear: String,
        completer: CallbackToFutureAdapter.Completer<Result>?
    ) {
        if (error == null) {
            // A response with no error but no body is handled as an empty page.
            val leadModels1 = response?.items ?: arrayListOf()
            storeLeadsInDB(leadModels1)
            getLeadsPaginationLogic(
                response ?: GetLeadsResponse(),
                divisionId,
                user,
                selectedYear,
                completer
            )
        } else {
            // A request error stops the whole sync but is reported as success, and LEAD_SYNCED
            // stays "0".
            completer?.set(Result.success())
        }
    }
}
