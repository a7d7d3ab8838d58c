/*
 * Fetches all notes for a user from a timestamp onward, stores them in the Room database, and
 * keeps a DataStore NOTE_SYNCED flag showing whether the sync finished. startWork returns a future
 * that completes only when a Completer is set. myWork reads the worker input and calls the notes
 * API. Its callback goes to handleNotesResponse, which inserts the rows on IO, sets the flag to
 * "1" and reports success. Every error path leaves the flag at "0" and reports failure.
 */
package com.torrimex.smartpm.workers

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.logging.AppLogger
import com.torrimex.smartpm.models.response_models.GetNotesResponse
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.common.CommonApi
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllNotesSyncAtOnceWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val appDatabase: AppDatabase,
    val repository: Repository,
    val dataStoreUtil: DataStoreUtil,
    val appLogger: AppLogger,
) : ListenableWorker(appContext, workerParams) {

    override fun startWork(): ListenableFuture<Result> {
        // The returned string is only a label for the future; the Result arrives later, when one
        // of the paths below calls set on the completer.
        return CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Result> ->
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    myWork(completer)
                }
            }
            "startSomeAsyncNotesStuff"
        }
    }

    private fun myWork(callback: CallbackToFutureAdapter.Completer<Result>?) {
        try {
            // Missing input keys fall back to empty strings, so the API call and JSON parsing
            // still run on them.
            val timestamp = inputData.getString("timestamp") ?: ""
            val userModel = inputData.getString("userModel") ?: ""
            val gson = Gson()
            // Any exception from parsing userModel is caught below and turned into a failure
            // result.
            val userObj: User = gson.fromJson(userModel, User::class.java)

            // The flag is reset before the request, so a stale "1" from an earlier run is never
            // left in place while this one is still in progress.
            dataStoreUtil.saveData(DataStoreKeys.NOTE_SYNCED, "0")
            CommonApi.getAllNotesApi(timestamp, repository, userObj) { notesResponse: GetNotesResponse?, error: String? ->
                handleNotesResponse(notesResponse, error, callback)
            }
        } catch (ex: Exception) {
            appLogger.logError("AllNotesSyncAtOnceWorker", ex.message ?: ex.toString(), ex)
            dataStoreUtil.saveData(DataStoreKeys.NOTE_SYNCED, "0")
            callback?.set(Result.failure())
        }
    }

    /**
     * Inserts run on the IO dispatcher, and this returns only after every row is written.
     */
    private suspend fun storeNotesInDB(resBody: GetNotesResponse) {
        val notesDao = appDatabase.notesDao()

        for (note in resBody.items) {
            notesDao.insertToRoomDatabase(note)
        }
    }

    private fun handleNotesResponse(
        notesResponse: GetNotesResponse?,
        errorMessage: String?,
        callback: CallbackToFutureAdapter.Completer<Result>?
    ) {

        // A null error counts as success even when the response is null; a default
        // GetNotesResponse is stored instead.
        if (errorMessage == null) {
            val noteTableListResponse = notesResponse ?: GetNotesResponse()
            GlobalScope.launch(Dispatchers.IO) {
                storeNotesInDB(noteTableListResponse)
                // The flag is set only after storeNotesInDB has returned, so "1" means the insert
                // loop finished.
                dataStoreUtil.saveData(DataStoreKeys.NOTE_SYNCED, "1")
                callback?.set(Result.success())
            }
        } else {
            // The flag keeps the "0" that myWork wrote before the request.
            callback?.set(Result.failure())
        }
    }
}
