/*
 * Backs a screen that attaches document files to a lead and uploads them in a single multipart
 * request. On creation it sets the title, signals getArgsChannel, loads the stored user and starts
 * tracking connectivity. Once arguments arrive, it loads divisions from Room to resolve the lead's
 * division name, and it fills the address whenever statesFetchSuccess emits true. Selected files
 * and their URIs sit in two parallel lists that must stay aligned by index: uploading pairs file i
 * with URI i to get its name and MIME type, and deleting removes the same index from each list. A
 * successful upload sends "refresh" on setArgsChannel and then navigates up.
 */
package com.torrimex.smartpm.modules.leads_docs.add_doc

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.zalrorel.mvvmdemo.utils.Utilities
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

@HiltViewModel
class AddDocVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val dataStoreUtil: DataStoreUtil,
    private val appDatabase: AppDatabase,
    private val repository: Repository,
    internal val connectivityObserver: ConnectivityObserver,
) :
    BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {

    /**
     * Uploading reads its id, and the division lookup reads its division_id; the
     * default-constructed model stays in place until something assigns this var.
     */
    var leadModel = LeadModel()
    var address = mutableStateOf("")
    var notesImage = mutableStateOf("")
    /**
     * Set to true by onSelecteddocs and reset to false only when the last remaining document is
     * deleted in onDeleteClicked.
     */
    val _isDocSelected = MutableStateFlow(false)

    // Use MutableState to hold the file data
    private val selectDocFileState = mutableStateOf<List<File>?>(null)
    /**
     * Parallel to selectDocFileState, so index i in both lists must describe the same document.
     */
    private val selectFileUriState = mutableStateOf<List<Uri>?>(null)

    /**
     * Exposed as a plain property but backed by Compose state, so an assignment here recomposes
     * any UI that reads it.
     */
    var selectDocFile: List<File>?
        get() = selectDocFileState.value
        set(value) {
            selectDocFileState.value = value
        }

    var selectFileUri: List<Uri>?
        get() = selectFileUriState.value
        set(value) {
            selectFileUriState.value = value
        }

    var divisionName = mutableStateOf("")

    /**
     * Stays empty until the Room flow emits, so a name lookup made before that returns "".
     */
    var allDivisionList: List<DivisionId> = arrayListOf()

    /**
     * Holds the nested connectivity collector so it can be cancelled before a new one is launched.
     */
    private var innerConnectivityJob: Job? = null

    init {
        this.title.value = "Add Lead Document"
        // Runs in a coroutine because send is a suspending call.
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
        // Load the stored user and start tracking connectivity
        getLeadDocsList()
    }

    override fun afterArgsReceived() {
        // Runs in a coroutine because emit suspends.
        viewModelScope.launch {
            isFetchStates.emit(true)
        }
        getDivision()
        // This collector lives as long as the ViewModel. Each true emission rebuilds the address
        // from the current leadModel, and false emissions are ignored.
        viewModelScope.launch {
            statesFetchSuccess.collect {
                if (it) {
                    withContext(Dispatchers.Main) {
                        address.value = getAddress(leadModel)
                    }
                }
            }
        }
    }

    private fun getDivision() {
        // Each emission from the DAO replaces the whole list and recomputes the division name.
        // Both steps run on Main so the Compose state is written on the main thread, while the
        // query is collected on IO. An upstream error is logged and ends the collection.
        viewModelScope.launch(Dispatchers.IO)
        {
            appDatabase.divisionDao().getDivisionIdDetails().catch {
                Log.e("GetDivisionExp", it.toString())
            }.collect { divisionList: List<DivisionId> ->
                withContext(Dispatchers.Main)
                {
                    allDivisionList = divisionList
                    divisionName.value = getDivisionNameFromCode(leadModel.division_id.toString())
                }
            }
        }
    }

    /**
     * Does a linear search that compares ids as strings, and the first match wins. For example,
     * code "3" matches the entry whose id is 3 and returns its settings_company_name, or "" if
     * that name is null. An empty list or no match also returns "".
     */
    internal fun getDivisionNameFromCode(divisionCode: String): String {
        var divisionName = ""
        if (allDivisionList.isEmpty()) {
            return divisionName
        } else {
            for (i in allDivisionList.indices) {
                if (allDivisionList[i].id.toString() == divisionCode) {
                    divisionName = allDivisionList[i].settings_company_name ?: ""
                    break
                }
            }
        }
        return divisionName
    }

    // Read the stored user and keep the internet availability state updated
    fun getLeadDocsList() {
        // If no user is stored, the callback receives null, and neither user nor connectivity
        // tracking is set up.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { userData ->
            userData?.let {
                user = userData
                viewModelScope.launch {
                    // The outer collector updates internetAvailable on every status. On each
                    // Available status it also re-reads the user and restarts the inner collector,
                    // which writes the same flag.
                    connectivityObserver.observe().collect { internetStatus ->
                        when (internetStatus) {
                            ConnectivityObserver.Status.Available -> {
                                internetAvailable.value = true
                                dataStoreUtil.readObject(
                                    DataStoreKeys.USER_DATA,
                                    User::class.java
                                ) { data ->
                                    data?.let {
                                        user = data
                                        // Cancels the previous inner collector, so repeated
                                        // Available events leave only one nested collector
                                        // running.
                                        innerConnectivityJob?.cancel()
                                        innerConnectivityJob = viewModelScope.launch {
                                            connectivityObserver.observe().collect { network ->
                                                when (network) {
                                                    ConnectivityObserver.Status.Available -> {
                                                        internetAvailable.value = true
                                                    }

                                                    else -> {
                                                        // Handle losing connectivity if needed
                                                        internetAvailable.value = false
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            else -> {
                                // Handle losing connectivity if needed
                                internetAvailable.value = false
                            }
                        }
                    }
                }
            }
        }
    }

    // Function to upload documents (files) to the server
    fun uploadDoc(context: Context) {
        // When offline, the call is skipped silently, with no alert or progress shown.
        if (internetAvailable.value) {
            repository.makeCall(object : ApiProcessor<Response<BaseResponse<Any>>> {
                override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<Any>> {
                    val headerMap = HashMap<String, String>()
                    try {
                        // A missing token or company code is sent as an empty header.
                        headerMap["authorization"] = user?.token ?: ""
                        headerMap["company_code"] = user?.company_code ?: ""

                        // Preparing request parameters
                        val requestBody =
                            leadModel.id.toRequestBody("text/plain".toMediaTypeOrNull())
                        val param = java.util.HashMap<String, RequestBody>()
                        param["lead_id"] = requestBody
                        Log.e("request_sended", "sendRequest: request sended!!")

                        val multipartBodyParts = ArrayList<MultipartBody.Part>()

                        // File i takes its name from URI i; if the URI list is shorter, getOrNull
                        // passes null to Utilities.getFileName. Part names follow the file index,
                        // so a skipped file leaves a gap: for example, doc[0], doc[2].
                        for ((index, file) in selectDocFile.orEmpty().withIndex()) {
                            // Each file has its own try block, so a failure on one file skips only
                            // that file and the upload goes ahead with the rest.
                            try {
                                // Get file name and MIME type using Uri
                                val selectFileUri = selectFileUri?.getOrNull(index)
                                val fileName = Utilities.getFileName(context, selectFileUri)
                                val mimeType = Utilities.getFileMimeType(fileName ?: "")
                                val mediaType = mimeType?.toMediaTypeOrNull()
                                // Log details
                                Log.e(
                                    "test_fileuri",
                                    "sendRequest: $mediaType >>$selectFileUri>>$file>>${file.absoluteFile}"
                                )
                                // A part is added only when a file name was resolved; otherwise
                                // that index is logged and left out.
                                if (file != null && fileName != null) {
                                    // Create RequestBody from file
                                    val requestFile = file.asRequestBody(mediaType)
                                    multipartBodyParts.add(
                                        MultipartBody.Part.createFormData(
                                            "doc[$index]",
                                            fileName,
                                            requestFile
                                        )
                                    )
                                } else {
                                    Log.e("ErrorData", "File or filename is null at index $index")
                                }
                            } catch (e: Exception) {
                                // Log any exception during the loop and continue with the next file
                                Log.e(
                                    "ErrorData",
                                    "Error processing file at index $index: ${e.message}"
                                )
                            }
                        }
                        Log.e("request_sended", "sendRequest: request sended!!  1")
                        // Progress is shown only after every part has been built, just before the
                        // network call.
                        emitProgress(true)
                        return retrofitApi.uploadLeadDocsApi(
                            leadModel.id,
                            param,
                            multipartBodyParts,
                            headerMap
                        )
                    } catch (ex: Exception) {
                        // A failure while building or sending the request hides progress and shows
                        // an alert, then is rethrown to makeCall.
                        emitProgress(false)
                        alert(ex.message.toString())
                        throw ex
                    }
                }

                override fun onError(message: String) {
                    // Hides the progress indicator and shows the message passed to onError as an
                    // alert.
                    emitProgress(false)
                    alert(message)
                }

                override fun onResponse(res: Response<BaseResponse<Any>>) {
                    emitProgress(false)
                    // A failed HTTP status or a success flag other than true only hides progress,
                    // with no alert. On success, "refresh" is sent before the navigate-up event,
                    // in that order, on Main.
                    if (res.isSuccessful) {
                        if (res.body()?.success == true) {
                            Log.e("responce__", "onResponse: " + res.body().toString())
                            viewModelScope.launch(Dispatchers.Main) {
                                setArgsChannel.send("refresh")
                                navigationEventChannel.send(Screens.NavigateUp)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Works only on the lists passed in and hands the results to onDelete; the ViewModel's own
     * selectDocFile and selectFileUri are left unchanged. Null lists stay null. The index must be
     * valid for every non-null list, because removeAt throws otherwise.
     */
    fun onDeleteClicked(
        index: Int,
        selectedMultipleUri: List<Uri>?,
        selectDocFile: List<File>?,
        selectFileUri: List<Uri>?,
        onDelete: (List<Uri>?, List<File>?, List<Uri>?) -> Unit,

        ) {
        // With exactly one URI selected, all three lists are cleared to null and the flag is
        // reset, and the method returns early. Otherwise the same index is removed from each list:
        // for example, three documents with index 1 leave two entries in each list.
        val updatedSelectPdf = if (selectedMultipleUri?.size == 1) {
            _isDocSelected.value = false
            onDelete(null, null, null)

            return
        } else {
            // Create a mutable copy of the list and remove the item at the specified index
            selectedMultipleUri?.toMutableList()?.apply { removeAt(index) }
        }

        val updatedSelectDoc = selectDocFile?.toMutableList()?.apply { removeAt(index) }
        val updatedSelectDocUri = selectFileUri?.toMutableList()?.apply { removeAt(index) }

        // Pass the updated lists back via the onDelete function
        onDelete(updatedSelectPdf, updatedSelectDoc, updatedSelectDocUri)
    }

    /**
     * Marks that at least one document is selected; only onDeleteClicked sets the flag back to
     * false.
     */
    fun onSelecteddocs() {
        _isDocSelected.value = true
    }
}
