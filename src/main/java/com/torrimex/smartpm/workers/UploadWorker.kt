/*
 * Uploads one photo for one user as background work, with both the photo and the user passed in as
 * JSON in the input data. startWork starts myWork on the IO dispatcher and hands WorkManager a
 * future, which completes only when myWork or one of its callbacks calls the completer. myWork
 * first reads a DataStore flag and either discards the local image row or calls the upload API.
 * After a successful upload, the upload callback deletes the row and returns the first uploaded
 * item as output. When the input marks the photo as last, the callback queues the next job group
 * of images that are not yet uploaded before it completes.
 */
package com.torrimex.smartpm.workers

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.logging.AppLogger
import com.torrimex.smartpm.models.sub_models.PhotoModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.common.CommonApi
import com.torrimex.smartpm.utils.Alerts
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.zalrorel.mvvmdemo.utils.Utilities
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val appDatabase: AppDatabase,
    val repository: Repository,
    val dataStoreUtil: DataStoreUtil,
    val workManager: WorkManager,
    val appLogger: AppLogger
) :
    ListenableWorker(
        appContext,
        workerParams
    ) {
    /**
     * Holds the decoded input; myWork overwrites it on each run, and the callbacks read its uuid
     * and company code later.
     */
    var imageModel = PhotoModel()
    var user = User()

    override fun startWork(): ListenableFuture<Result> {
        // The string returned by this lambda is only the future's debug label; the result comes
        // from completer.set.
        return CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Result> ->
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    myWork(completer)
                }
            }
            "startSomeAsyncStuff"
        }
    }

    /**
     * With a null completer the work still runs, but no result is ever reported.
     */
    fun myWork(completer: CallbackToFutureAdapter.Completer<Result>?) {
        try {
            val imageData: String =
                inputData.getString("image") ?: ""
            val userData: String =
                inputData.getString("user") ?: ""
            // A missing "isLast" key counts as false, so the next batch is not queued.
            val isLast: Boolean =
                inputData.getBoolean("isLast", false)
            val gson = Gson()
            imageModel =
                gson.fromJson(imageData, PhotoModel::class.java)
            user = gson.fromJson(userData, User::class.java)
            // "1" means pending uploads were cancelled: drop the local record instead of uploading
            dataStoreUtil.readData(DataStoreKeys.CANCEL_NOTES_WORKER) { value ->
                if (value != null && value == "1") {
                    // The delete runs in its own coroutine, so success can be reported before the
                    // row is actually gone.
                    GlobalScope.launch(Dispatchers.IO) {
                        appDatabase.imagesDao()
                            .deleteSingleImagesIdDetails(imageModel.uuid ?: "")
                    }
                    completer?.set(Result.success())
                } else {
                    // A null model from the upload is treated as a failed upload: the row is kept
                    // and the output holds an empty PhotoModel.
                    CommonApi.uploadPhotoApi(
                        user,
                        imageModel,
                        repository,
                        appContext,
                        { uploadImageModel ->
                            if (uploadImageModel != null) {
                                GlobalScope.launch(Dispatchers.IO) {
                                    appDatabase.imagesDao()
                                        .deleteSingleImagesIdDetails(imageModel.uuid ?: "")
                                }
                                // The returned item gets the local uuid and company code and is
                                // flagged uploaded and queued, so whoever reads "image_output"
                                // sees it as finished.
                                uploadImageModel.items.firstOrNull()?.also {
                                    it.uuid = imageModel.uuid
                                    it.image_company_code = imageModel.image_company_code
                                    it.uploaded = true
                                    it.queued = true
                                }
                            }
                            // Pass the first uploaded photo on as JSON
                            val output = Data.Builder()
                                .putString(
                                    "image_output",
                                    gson.toJson(uploadImageModel?.items?.firstOrNull() ?: PhotoModel()) ?: ""
                                )
                                .build()

                            // Only the last photo of a batch starts the next batch, and completion
                            // waits inside the coroutine until that batch is enqueued.
                            if (isLast) {
                                GlobalScope.launch(Dispatchers.IO) {
                                    val imagesList = appDatabase.imagesDao().getUnQueuedImages(false)
                                    if (imagesList.isNotEmpty()) {
                                        // Picks the job_id of the first image that is not
                                        // uploaded. For example, rows A (job 5, uploaded), B (job
                                        // 7), C (job 7) and D (job 9) give queueGroup 7, so only B
                                        // and C are queued.
                                        val queueGroup =
                                            imagesList.firstOrNull { !it.uploaded }?.job_id
                                        val queuedList = ArrayList(imagesList.filter {
                                            !it.uploaded && it.job_id == queueGroup
                                        })
                                        Utilities.makeWorkList(
                                            queuedList,
                                            workManager,
                                            user
                                        )
                                        // Each enqueued row is saved back with queued = true after
                                        // makeWorkList has been called.
                                        for (data in queuedList) {
                                            appDatabase.imagesDao()
                                                .updateImagesIdDetails(data.copy(queued = true))
                                        }
                                    }
                                    completer?.set(Result.success(output))
                                }
                            } else {
                                completer?.set(Result.success(output))
                            }
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // Failures in parsing or setup are logged and still reported as success, so
            // WorkManager does not retry, and the error text is shown to the user.
            appLogger.logError("UploadWorker", e.message ?: "$e", e)
            completer?.set(Result.success())
            appContext.let {
                Alerts.showMessage(
                    it, "$e"
                )
            }
        }
    }
}
