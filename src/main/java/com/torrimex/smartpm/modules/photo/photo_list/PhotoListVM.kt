/*
 * Runs the photo screen of one lead, with the Room table as the only source of the on-screen grid.
 * Once the lead and the stored user are known, it collects the lead's rows into a snapshot list.
 * On the first emission it fetches the server list once and writes what it finds back to Room: new
 * photos are inserted, confirmed ones are kept, and stale uploaded ones are deleted. Succeeded
 * WorkManager uploads are also inserted through Room. deletedArray and the photo list stop those
 * uploads from bringing back deleted or duplicate rows. leadModel and user must be set before any
 * loading starts, because every query and request reads them.
 */
package com.torrimex.smartpm.modules.photo.photo_list

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.navigation.NavHostController

import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.PhotoModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.utils.isNetworkAvailable
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zalrorel.mvvmdemo.utils.Utilities

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

/**
 * No method here updates the grid directly except through refreshMainList. Server results,
 * finished uploads and deletions are all written to Room, and the grid changes when getLocalList's
 * flow emits again.
 */
@HiltViewModel
class PhotoListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {

    /**
     * Makes callPhotosApi fetch at most once per ViewModel, even though the Room flow emits again
     * after every insert or delete. The flag is set before the network check, so if the first
     * emission comes while offline, that path does not fetch later.
     */
    var gotListFirstTime = false

    /**
     * deleteImage reads this both when it builds the request and when the answer comes, so
     * deleteImageAction sets it before calling deleteImage.
     */
    var imageToDelete = PhotoModel()
    var imageToZoom = PhotoModel()

    /**
     * Holds the latest Room emission, already reversed. Whether it is empty decides if the first
     * server fetch shows the loader.
     */
    var databaseList: ArrayList<PhotoModel> = arrayListOf()

    /**
     * One SnapshotStateList lives inside the flow for the ViewModel's whole life. refreshMainList
     * refills it in place and getPhotosApi changes flags on its elements, so the flow itself never
     * emits a new list and the UI follows the snapshot list's own changes.
     */
    var _photoList: MutableStateFlow<SnapshotStateList<PhotoModel>> =
        MutableStateFlow(mutableStateListOf())
    val photoList: StateFlow<SnapshotStateList<PhotoModel>> = _photoList

    /**
     * Only ever grows. It holds every photo removed from Room by this ViewModel, so that
     * handleProgress skips retained upload results with these ids instead of inserting them again.
     */
    var deletedArray: ArrayList<PhotoModel> = arrayListOf()

    /**
     * StateFlow drops a value equal to the current one, so changeWorkListeners flips this value to
     * force an emission. Each emission makes listenWorkContinuation rebuild its observer.
     */
    val workContinuationEvent = MutableStateFlow(true)
    /**
     * Kept so that the observers of the previous query can be removed before a new query is
     * observed.
     */
    private var uploadsLiveData: LiveData<List<WorkInfo>>? = null

    /**
     * onArgsEvent must set this before afterArgsReceived runs, because the Room query, both server
     * calls and makePhotoModel all read its id.
     */
    var leadModel = LeadModel()

    init {
        title.value = "Clients Details/Photos"
        // The screen answers this request by calling onArgsEvent, and that call starts all
        // loading.
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
    }

    /**
     * When no user is stored, nothing is loaded. The user is set first because the server calls
     * read its token and company code.
     */
    override fun afterArgsReceived() {
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            if (it != null) {
                this.user = it
                changeWorkListeners()
                getLocalList()
                viewModelScope.launch {
                    // This collection lasts as long as viewModelScope. Any status other than
                    // Available counts as offline.
                    connectivityObserver.observe().collect {
                        when (it) {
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

    /**
     * The screen's answer to getArgsEvents: the lead comes from the entry that opened this screen,
     * under "lead", then the photos are loaded for it.
     */
    fun onArgsEvent(navController: NavHostController, event: Boolean) {
        navController.previousBackStackEntry?.savedStateHandle?.get<LeadModel>("lead")?.let {
            leadModel = it
        }
        afterArgsReceived()
    }

    /**
     * Each workContinuationEvent moves the observer to a fresh query of finished work;
     * handleProgress saves the photos that uploads return.
     */
    suspend fun listenWorkContinuation(owner: LifecycleOwner) {
        workContinuationEvent.collect {
            uploadsLiveData?.removeObservers(owner)
            // The query matches every succeeded work request that WorkManager still keeps, not
            // only this screen's. handleProgress picks out those that carry image output.
            uploadsLiveData = workManager.getWorkInfosLiveData(WorkQuery.fromStates(WorkInfo.State.SUCCEEDED))
            uploadsLiveData?.observe(owner) { handleProgress(it.toMutableList()) }
        }
    }

    /**
     * A tap on a photo of the grid opens it in the viewer.
     */
    fun onInternetPhotoAction(
        act: String,
        photoModel: PhotoModel,
        deleteImageDialog: MutableState<Boolean>,
        viewImageDialog: MutableState<Boolean>
    ) {
        // Any act other than "click" is ignored.
        if (act == "click") {
            imageToZoom = photoModel
            viewImageDialog.value = true
        }
    }

    /**
     * The offline grid shows the stored photos and handles a tap the same way.
     */
    fun onDatabasePhotoAction(
        act: String,
        photoModel: PhotoModel,
        deleteImageDialog: MutableState<Boolean>,
        viewImageDialog: MutableState<Boolean>
    ) = onInternetPhotoAction(act, photoModel, deleteImageDialog, viewImageDialog)

    /**
     * The viewer's cross closes it; its delete button asks for confirmation of the photo the viewer
     * shows now (it may have been swiped on from the tapped one).
     */
    fun zoomPhotoAction(
        act: String,
        photoModel: PhotoModel,
        deleteImageDialog: MutableState<Boolean>,
        viewImageDialog: MutableState<Boolean>
    ) {
        // Any other act string does nothing.
        when (act) {
            "cancel" -> viewImageDialog.value = false
            "delete" -> {
                // If currentZoomIndex is out of range, imageToZoom stays the photo that was
                // tapped.
                photoList.value.getOrNull(currentZoomIndex)?.let { imageToZoom = it }
                deleteImageDialog.value = true
            }
        }
    }

    /**
     * Answer of the delete confirmation: on yes the photo is deleted on the server and the viewer
     * closes; either answer closes the confirmation.
     */
    fun deleteImageAction(
        context: Context,
        act: Boolean,
        photoModel: PhotoModel,
        deleteImageDialog: MutableState<Boolean>,
        viewImageDialog: MutableState<Boolean>
    ) {
        // The confirmation closes on both answers, before any request is sent.
        deleteImageDialog.value = false
        if (act) {
            imageToDelete = photoModel
            // The viewer closes at once, without waiting for the server's answer. The grid changes
            // only after a successful delete removes the Room row.
            deleteImage()
            viewImageDialog.value = false
        }
    }

    private fun changeWorkListeners() {
        viewModelScope.launch(Dispatchers.Main) {
            // Emits the opposite of the current value, so every call produces an emission: for
            // example, true becomes false and then true again.
            workContinuationEvent.emit(!workContinuationEvent.value)
        }
    }

    /**
     * Every emission, including those caused by this class's own inserts and deletes, refreshes
     * the grid, rebuilds the work observer and calls callPhotosApi. The flag in callPhotosApi
     * keeps the fetch to one.
     */
    private fun getLocalList() {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.imagesDao().getImagesIdDetailsByLeadID(leadModel.id)
                .catch {
                    Log.e("ImagesDataExp", it.toString())
                }
                .collect { list ->
                    Log.e("LocalImageListSize", list.size.toString())
                    list.map {
                        Log.e("ImageID", it.uuid.toString())
                    }
                    databaseList = list as ArrayList<PhotoModel>
                    // Reverses the DAO's order in place, so a list [a, b, c] becomes [c, b, a]
                    // before it reaches the grid.
                    databaseList.reverse()
                    // The snapshot list changes and the once-only check run on the main thread,
                    // not on the IO thread that collects.
                    withContext(Dispatchers.Main) {
                        refreshMainList(databaseList)
                        changeWorkListeners()
                        callPhotosApi()
                    }
                }
        }
    }

    private fun callPhotosApi() {
        if (gotListFirstTime.not()) {
            gotListFirstTime = true
            if (isNetworkAvailable(getApplication())) {
                Log.e("PhotoListVM", "fetching the photo list")
                // The loader is shown only when there are no local photos. With an empty Room
                // table, showLoader is true; with stored photos, the fetch runs quietly behind the
                // grid.
                getPhotosApi(databaseList.isEmpty())
            }
        }
    }

    /**
     * "items" maps each type key either to an array of photos or to an object whose values are
     * photos. Each photo is marked uploaded. If it is already on screen, its deletedFromWeb flag
     * is cleared in memory only; otherwise it is inserted into Room. After the loop, stale
     * uploaded rows are deleted from Room.
     */
    fun getPhotosApi(showLoader: Boolean) {
        repository.makeCall(object : ApiProcessor<Response<JsonElement>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<JsonElement> {
                val params: HashMap<String, String> = HashMap()
                params["authorization"] = user.token ?: ""
                params["Company-Code"] = user.company_code ?: ""
                // The progress flag is emitted inside sendRequest, just before the request goes
                // out.
                emitProgress(showLoader)
                return retrofitApi.getPhotoListApi(leadModel.id, params)

            }

            override fun onResponse(res: Response<JsonElement>) {
                emitProgress(false)
                try {
                    // A null body turns into the text "null", which JSONObject rejects. The catch
                    // below then only logs it.
                    val jsonObject = JSONObject(res.body().toString())
                    val photoModelList: ArrayList<PhotoModel> = arrayListOf()
                    if (jsonObject.has("items")) {
                        if (jsonObject.has("items")) {
                            Log.e("PhotoListVM",jsonObject.get("items").toString())
                            // When "items" is an empty JSON array, the code skips getJSONObject,
                            // which would throw here, and leaves every local row as it is.
                            if (jsonObject.get("items").toString() != "[]") {
                                Log.e("PhotoListVM","1")
                                val jsonObjectItems =
                                    jsonObject.getJSONObject("items")
                                val itemsTypeKeys = jsonObjectItems.keys()
                                while (itemsTypeKeys.hasNext()) {
                                    val jsonObjectItemType = itemsTypeKeys.next()
                                    // type keys
                                    val jsonObjectDynamicData: Any =
                                        jsonObjectItems.get(jsonObjectItemType)
                                    // Type keys can hold an array of photos; the else branch
                                    // handles an object of photos keyed by anything.
                                    if (jsonObjectDynamicData is JSONArray) {
                                        if (jsonObjectDynamicData.length() > 0) {
                                            for (i in 0 until jsonObjectDynamicData.length()) {
                                                val photoModel =
                                                    Gson().fromJson(
                                                        jsonObjectDynamicData.getJSONObject(i)
                                                            .toString(), PhotoModel::class.java
                                                    )
                                                val newPhotoModel =
                                                    photoModel.copy(uploaded = true)
                                                photoModelList.add(newPhotoModel)
                                                // Clearing deletedFromWeb keeps this row out of the
                                                // deletion pass after the loop. The Room row itself
                                                // is not changed here.
                                                if (_photoList.value.any { it.id == newPhotoModel.id }) {
                                                    _photoList.value[_photoList.value.map { it.id }
                                                        .indexOf(newPhotoModel.id)].deletedFromWeb =
                                                        false
                                                } else {
                                                    saveImageToDb(newPhotoModel)
                                                }
                                            }
                                        }
                                    } else {
                                        val jsonObjectData =
                                            jsonObjectItems.getJSONObject(jsonObjectItemType)
                                        val jsonObjectDataKeys = jsonObjectData.keys()
                                        while (jsonObjectDataKeys.hasNext()) {
                                            val photoJsonObject =
                                                jsonObjectData.getJSONObject(jsonObjectDataKeys.next())
                                            val photoModel =
                                                Gson().fromJson(
                                                    photoJsonObject.toString(),
                                                    PhotoModel::class.java
                                                )
                                            val newPhotoModel = photoModel.copy(uploaded = true)
                                            photoModelList.add(newPhotoModel)
                                            if (_photoList.value.any { it.id == newPhotoModel.id }) {
                                                _photoList.value[_photoList.value.map { it.id }
                                                    .indexOf(newPhotoModel.id)].deletedFromWeb =
                                                    false
                                            } else {
                                                saveImageToDb(newPhotoModel)
                                            }
                                        }
                                    }
                                }
                                // With no photos from the server, every uploaded local row is
                                // deleted. Otherwise only uploaded rows still flagged
                                // deletedFromWeb are deleted. For example, if a listed photo A has
                                // its flag cleared and a flagged photo B is absent from the
                                // response, B is deleted and A stays.
                                if (photoModelList.isEmpty()) {
                                    _photoList.value.filter { it.uploaded }.forEach {
                                        deleteImageFromDb(it)
                                    }
                                } else {
                                    _photoList.value.filter { it.uploaded && it.deletedFromWeb }
                                        .forEach {
                                            deleteImageFromDb(it)
                                        }
                                }
                            }
                        }
                    } else {
                        Log.e("PhotoListVM","2")
                        // Without "items", the server's message is shown; optString gives an empty
                        // string when the message is absent.
                        alert(jsonObject.optString("message") ?: "")
                    }
                } catch (e: Exception) {
                    Log.e("PhotosExp", e.toString())
                }
            }

            override fun onError(message: String) {
                super.onError(message)
                emitProgress(false)
                alert(message)
            }
        })
    }

    /**
     * The photo is recorded in deletedArray on the calling thread, before the IO delete, so
     * handleProgress sees it at once. The Room flow then drops the photo from the grid.
     */
    fun deleteImageFromDb(it: PhotoModel) {
        deletedArray.add(it)
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.imagesDao().deleteSingleImagesIdDetails(it.id)
        }
    }

    /**
     * id and uuid share one random UUID. The lead goes in job_id (the list's query and the upload
     * read it there) and the file in imagePath (what the upload sends and the viewer shows). When
     * file is null, path, name, localUrl and imagePath are null.
     */
    fun makePhotoModel(file: File?): PhotoModel {
        val uuid = UUID.randomUUID()
        // name is the last segment after "/": a path like /a/b/img.jpg gives img.jpg. created_at
        // is formatted in the device's default time zone; Locale.US keeps the digits ASCII.
        val photoModel = PhotoModel(
            id = uuid.toString(),
            id_lead = leadModel.id,
            job_id = leadModel.id,
            path = file?.path,
            name = file?.path?.split("/")?.last(),
            localUrl = file?.path,
            imagePath = file?.path,
            created_at = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.US
            ).format(System.currentTimeMillis()),
            group_id = user.company_code,
            uuid = uuid.toString()
        )
        return photoModel
    }

    /**
     * The insert runs on IO. The grid picks up the row when the Room flow emits.
     */
    private fun saveImageToDb(newPhotoModel: PhotoModel) {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.imagesDao().insertToRoomDatabase(newPhotoModel)
        }
    }

    /**
     * The list is cleared and refilled in place, so anyone holding photoList keeps the same
     * instance.
     */
    private fun refreshMainList(databaseList: ArrayList<PhotoModel>) {
        _photoList.value.clear()
        _photoList.value.addAll(databaseList)
    }

    /**
     * The request sends leadModel.id and imageToDelete.id. Only a body with success == true
     * removes the local row; any other answer shows the body's message or an empty string.
     */
    fun deleteImage() {
        repository.makeCall(object : ApiProcessor<Response<BaseResponse<ArrayList<String>>>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<ArrayList<String>>> {
                val params: HashMap<String, String> = HashMap()
                params["authorization"] = user.token ?: ""
                params["Company-Code"] = user.company_code ?: ""
                emitProgress(true)
                return retrofitApi.leadDeletePhotoApi(leadModel.id, imageToDelete.id, params)
            }

            override fun onResponse(res: Response<BaseResponse<ArrayList<String>>>) {
                emitProgress(false)
                // A missing body or a null success value counts as failure.
                if (res.body()?.success == true) {
                    deleteImageFromDb(imageToDelete)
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

    /**
     * Each succeeded work request with "image_output" is decoded as a PhotoModel and inserted into
     * Room. It is skipped when the grid already shows its id or when this ViewModel deleted that
     * id. Any exception ends the loop, so later work requests in the same batch are skipped.
     */
    fun handleProgress(workInfoList: MutableList<WorkInfo>) {
        try {
            val gson = Gson()
            for (workInfo in workInfoList) {
                Log.e(
                    "PhotoListVM",
                    (workInfo.outputData.getString("image_output") != null).toString()
                )
                if (
                    workInfo.state.isFinished &&
                    workInfo.state == WorkInfo.State.SUCCEEDED &&
                    workInfo.outputData.getString("image_output") != null
                ) {

                    val photoModel = gson.fromJson(
                        workInfo.outputData.getString("image_output"),
                        PhotoModel::class.java
                    )
                    Log.e("PhotoListVM", _photoList.value.toMutableList().toString())
                    // LiveData delivers the full succeeded list again on every change, so this
                    // check keeps a photo that is already shown from being inserted twice.
                    if (_photoList.value.any { it.id == photoModel.id })
                        continue
                    if (deletedArray.any { it.id == photoModel.id })
                        continue
                    Log.e("PhotoListVM", "saving a server photo")
                    saveImageToDb(photoModel)
                    Log.e("addedNew", photoModel.toString())
                }
            }
        } catch (e: Exception) {
            Log.e("WorkProgressUpdateExp", e.toString())
        }
    }

    /**
     * Every given photo is saved to Room. Work is queued through Utilities.makeWorkList only when
     * the count below is zero; otherwise the photos are only stored.
     */
    fun makeWorkList(imagesToUploadList: ArrayList<PhotoModel>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The count is read once, before this batch's inserts, which run in their own
            // coroutines. For example, with 2 photos pending and 3 new ones given, the 3 are
            // stored without flags and no work is queued here.
            val unUploadedImagesCount =
                appDatabase.imagesDao().getUnUploadedImagesCount(false)
            Log.e("UnUploadedCount", unUploadedImagesCount.toString())
            for (pm in imagesToUploadList) {
                var photoModel = pm
                if (unUploadedImagesCount == 0)
                    // When work is queued, each stored copy is flagged deletedFromWeb. A later
                    // getPhotosApi deletes such a row unless the server lists it and clears the
                    // flag.
                    photoModel = photoModel.copy(deletedFromWeb = true)
                saveImageToDb(photoModel)
            }
            if (unUploadedImagesCount == 0)
                // Utilities.makeWorkList receives the original list, not the flagged copies that
                // were stored.
                Utilities.makeWorkList(imagesToUploadList, workManager, user)
        }
    }

}
