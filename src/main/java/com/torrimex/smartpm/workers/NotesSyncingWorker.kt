/*
 * Fetches the notes of one lead from the server and stores them in the Room notes table as a
 * WorkManager job. startWork hands a completer to myWork on an IO coroutine. myWork reads the lead
 * and user JSON from the input data and calls CommonApi, and its callback stores the notes and
 * writes the NOTE_SYNCED flag before reporting success. A null body, or an exception thrown while
 * parsing or starting the call, reports failure instead.
 */
package com.torrimex.smartpm.workers

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.logging.AppLogger
import com.torrimex.smartpm.models.response_models.GetNotesResponse
import com.torrimex.smartpm.models.sub_models.LeadModel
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

class NotesSyncingWorker @AssistedInject constructor(@Assisted val appContext: Context, @Assisted workerParams: WorkerParameters, val appDatabase: AppDatabase, val repository: Repository, val dataStoreUtil: DataStoreUtil, val workManager: WorkManager, val appLogger: AppLogger) : ListenableWorker(appContext, workerParams) {

    /**
     * Both fields are replaced on each run by the lead and user parsed from the input data.
     */
    var leadModel: LeadModel = LeadModel()
    var user: User = User()

    override fun startWork(): ListenableFuture<Result> {
        // The future completes only when myWork or its callback calls set on the completer.
        return CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Result> ->
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    myWork(completer)
                }
            }
            "startSomeAsyncStuff"
        }
    }

    private fun myWork(completer: CallbackToFutureAdapter.Completer<Result>?) {
        try {

            val json: String = inputData.getString("leadModel") ?: ""
            val userJson: String = inputData.getString("userModel") ?: ""
            // Without the isLast key, the flag written later is "0".
            val isLastItem: Boolean = inputData.getBoolean("isLast", false)
            val gson = Gson()
            leadModel = gson.fromJson(json, LeadModel::class.java)
            user = gson.fromJson(userJson, User::class.java)
            CommonApi.getNotesFromLeadApi(user, leadModel.id, repository, appContext) { body, failureMessage ->

                if (body == null) {
                    // Failure here skips both the database insert and the flag write.
                    completer?.set(Result.failure())
                    return@getNotesFromLeadApi
                }
                // The API callback is not a suspend context, so a coroutine is started to call the
                // suspending store on the IO dispatcher.
                GlobalScope.launch(Dispatchers.IO) {
                    storeNotesInDB(body)

                    //save sync status
                    dataStoreUtil.saveData(
                        (DataStoreKeys.NOTE_SYNCED),
                        if (isLastItem) "1" else "0"
                    )

                    // Success is reported once the notes are stored and the flag's write is queued,
                    // so the next lead's run in the chain, and its flag, come after them. The flag
                    // becomes "1" only for the run marked isLast, otherwise "0".
                    completer?.set(Result.success())
                }

            }

        } catch (ex: Exception) {
            // Falls back to toString when the exception carries no message.
            appLogger.logError("NotesSyncingWorker", ex.message ?: ex.toString(), ex)
            completer?.set(Result.failure())
        }
    }


    private suspend fun storeNotesInDB(resBody: GetNotesResponse) {
        // Inserts run one item at a time.
        val dao = appDatabase.notesDao()
        // An empty items list inserts nothing, yet the caller still writes the flag and reports
        // success.
        for (item in resBody.items) {
            dao.insertToRoomDatabase(item)
        }
    }


}
