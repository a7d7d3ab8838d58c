/*
 * Tracks whether leads, notes and photos have finished syncing, and lets the user restart pending
 * photo uploads. A five-second loop reads the note and lead flags from the data store and counts
 * unuploaded images in Room, feeding the three StateFlows. A Room flow keeps databaseList current,
 * and reSyncImages works from that snapshot: it cancels queued work, re-inserts pending rows under
 * fresh UUIDs, then queues upload work for one job's images. onCleared stops the polling loop.
 */
package com.torrimex.smartpm.modules.settings.sync_status

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.PhotoModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.utils.isValidUuid
import com.zalrorel.mvvmdemo.utils.Utilities
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SyncStatusVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
) : BaseViewModel(
    application, savedStateHandle, dataStoreUtil
) {

    /**
     * Replaced whole on each emission of the images flow, so it stays empty until the first
     * emission and reSyncImages sees only the latest list.
     */
    var databaseList: ArrayList<PhotoModel> = ArrayList()

    /**
     * All three flags start true, so the screen reads as synced until the first poll finishes.
     */
    val leadsSynced = MutableStateFlow(true)
    val notesSynced = MutableStateFlow(true)
    val photosSynced = MutableStateFlow(true)

    /**
     * Runs on its own CoroutineScope rather than viewModelScope, so nothing stops it
     * automatically; onCleared cancels it.
     */
    var fetchDatesTimer: Deferred<Unit>

    init {
        title.value = "Syncing Status"
        // Poll the sync flags every five seconds
        fetchDatesTimer = CoroutineScope(Dispatchers.IO).launchPeriodicAsync(TimeUnit.SECONDS.toMillis(5)) {
            dataStoreUtil.readData(DataStoreKeys.NOTE_SYNCED) {
                // Only the exact string "1" counts as synced; any other stored value gives false.
                notesSynced.value = (it == "1")
            }

            // Launches its own coroutine, so the loop does not wait for the count before moving
            // on.
            checkPhotoSyncing()

            dataStoreUtil.readData(DataStoreKeys.LEAD_SYNCED) {
                leadsSynced.value = (it == "1")
            }
        }

        dataStoreUtil.readObject(
            DataStoreKeys.USER_DATA,
            User::class.java
        ) {
            // A null result leaves the current user unchanged.
            it?.let { user = it }
        }

        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.imagesDao().getAllImagesIdDetails()
                .catch { Log.e("ImagesDataExp", it.toString()) }
                .collect { list ->
                    Log.e("LocalImageListSize", list.size.toString())
                    list.map {
                        Log.e("ImageID", it.uuid.toString())
                    }
                    databaseList = list as ArrayList<PhotoModel>
                }
        }
    }

    /**
     * The action runs before the first delay, so the first poll happens at once. isActive is
     * checked on each pass, and cancellation takes effect at the delay.
     */
    fun CoroutineScope.launchPeriodicAsync(repeatMillis: Long, action: () -> Unit): Deferred<Unit> = async {
        while (isActive) {
            action()
            delay(repeatMillis)
        }
    }

    private fun checkPhotoSyncing() {
        viewModelScope.launch(Dispatchers.IO) {
            val unUploadedImages = appDatabase.imagesDao().getUnUploadedImagesCount(false)
            Log.e("LocalImageListSize", unUploadedImages.toString())
            // A count of 0 gives true; a count of 3 gives false.
            photosSynced.value = (unUploadedImages == 0)
        }
    }

    fun reSyncImages() {
        // Each queued row's uuid is used as a WorkManager work id, so cancelling that id stops the
        // row's pending upload.
        val filteredQueuedList = databaseList
            .filter {
                (it.uuid ?: "").isValidUuid() && !it.uploaded && it.queued == true
            }
        val uuidList = filteredQueuedList.map { UUID.fromString(it.uuid) }

        uuidList.forEach { work ->
            workManager.cancelWorkById(work)
        }

        // Covers every unuploaded row with a valid uuid, queued or not.
        val uploadList = databaseList
            .filter { (it.uuid ?: "").isValidUuid() && !it.uploaded }

        // Re-insert the pending images under fresh ids
        val reinsertJob = viewModelScope.launch(Dispatchers.IO) {
            uploadList
                .forEach {
                    // The old rows are removed before any re-insert, so each image ends up with
                    // only its new row.
                    appDatabase.imagesDao().deleteSingleImagesIdDetails(it.uuid.toString())
                }
            delay(10)
            uploadList.forEach {
                // The same fresh UUID becomes the row's id and uuid (the upload deletes the row by
                // it), with queued cleared; job_id stays the lead the upload posts to.
                val uuid = UUID.randomUUID()
                appDatabase.imagesDao().insertToRoomDatabase(
                    it.copy(uuid = uuid.toString(), queued = false, id = uuid.toString())
                )
            }
        }

        // Queue the upload work for the first pending job and mark its images as queued
        Handler(
            Looper.getMainLooper()
        ).postDelayed({
            // Runs one second after the re-insert coroutine was launched, and waits for it to
            // finish before reading.
            viewModelScope.launch(Dispatchers.IO) {
                reinsertJob.join()

                val unQueuedImagesList = appDatabase.imagesDao().getUnQueuedImages(false)

                if (unQueuedImagesList.isNotEmpty()) {
                    // Takes the job_id of the first unuploaded row. With rows for jobs A, A, B,
                    // only the two A rows are queued, and the B row waits for a later re-sync.
                    val distinctID = unQueuedImagesList
                        .firstOrNull { it.uploaded == false }
                        ?.job_id
                    val list = unQueuedImagesList.filter { it.uploaded == false && it.job_id == distinctID }
                    Utilities.makeWorkList(ArrayList(list), workManager, user)
                    alert("Re-Sync has been Started !")
                    // Marking the rows as queued means the next re-sync cancels their work before
                    // re-inserting them.
                    list.forEach {
                        appDatabase.imagesDao().updateImagesIdDetails(
                            it.copy(queued = true)
                        )
                    }

                }

            }
        }, 1000)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the polling loop, which outlives the view model otherwise.
        fetchDatesTimer.cancel()
    }
}
