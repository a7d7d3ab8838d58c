/*
 * Backs the screen that lists one lead's documents, keeping a Room copy of the server list and the
 * PDF files downloaded to the device in step. After init, the screen calls collectArgsEvent, which
 * reads the lead and then runs afterArgsReceived. That loads the user from DataStore, asks the
 * server for the documents, writes them into Room and watches Room, so databaseList and
 * documentList follow the table. Deleting goes from confirmDocDelete to deletePDF on the server,
 * then to deleteDocFromDb for the row and the file. Opening goes through docItemPrimaryAction and
 * downloadAndSavePdf. Downloads and deletes both name the file "{job_id}_{id}_{name}.pdf" inside
 * the "PDF" folder.
 */
package com.torrimex.smartpm.modules.leads_docs.doc_list

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import com.torrimex.smartpm.BuildConfig
import com.torrimex.smartpm.navigation.Screens
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.response_models.lead_doc_list_res.DocItem
import com.torrimex.smartpm.models.response_models.lead_doc_list_res.LeadDocListResponce
import com.torrimex.smartpm.models.room_models.LeadDocItem
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.utils.isNetworkAvailable
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.torrimex.smartpm.utils.securedAssetUrl
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Response

/**
 * The DataStore, the Room database and the saved-state handle are also passed up to BaseViewModel,
 * which supplies user, title, alert and emitProgress.
 */
class LeadDocsListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    private val connectivityObserver: ConnectivityObserver,
) : BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {
    /**
     * Nothing in this class assigns it. deletePDF sends its id and, on success, hands it to
     * deleteDocFromDb, so it must hold the chosen row before confirmDocDelete runs.
     */
    var docToDelete: LeadDocItem = LeadDocItem()
    /**
     * State-backed, so the list on screen follows each new list read from Room.
     */
    var databaseList by mutableStateOf(ArrayList<LeadDocItem>())
    /**
     * Filled with the raw server items in getDocsApi. refreshMainList then replaces them with the
     * rows mapped back from Room, so after each refresh it matches the local table.
     */
    var documentList = ArrayList<DocItem>()
    /**
     * Each row passed to deleteDocFromDb is appended here, duplicates included.
     */
    var deletedArray = ArrayList<LeadDocItem>()
    private val appContext: Context
    /**
     * Holds the running Room collection so getLocalList can cancel it before starting a new one;
     * without that, every reload would add another collector writing the same lists.
     */
    private var localListJob: Job? = null
    /**
     * Created on first use in deleteSound and released in onCleared.
     */
    private var toneGen: ToneGenerator? = null

    var leadModel: LeadModel = LeadModel()

    init {
        this.appContext = application.applicationContext
        this.title.value = "Clients Details/Lead Documents"
        // Sent on the main dispatcher once the view model is built, which prompts the screen to
        // call collectArgsEvent.
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
    }

    override fun afterArgsReceived() {
        // If no user is stored, the callback gets null and nothing is loaded.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            it?.let {
                user = it
                if (isNetworkAvailable(getApplication<Application>())) {
                    // The progress spinner shows only while databaseList is empty, so the first
                    // load shows it and later reloads run quietly over the cached rows.
                    getDocsApi(databaseList.isEmpty())
                }
                // Runs whether or not the network is up, so the rows already in Room appear
                // offline too.
                getLocalList()
                viewModelScope.launch {
                    // Each call to afterArgsReceived launches one more collector here. Every
                    // status other than Available, including those not listed, sets
                    // internetAvailable to false.
                    connectivityObserver.observe().collect { state ->
                        when (state) {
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
     * under "lead", then its documents are loaded.
     */
    fun collectArgsEvent(navController: NavHostController) {
        // If the previous entry holds no lead under that key, leadModel keeps its default
        // LeadModel().
        navController.previousBackStackEntry?.savedStateHandle?.get<LeadModel>("lead")?.let {
            leadModel = it
        }
        afterArgsReceived()
    }

    /**
     * The eye button. A document already saved on the device opens in the preview; otherwise it is
     * downloaded into the PDF folder under the name deleteDocFromDb removes, its path is stored
     * with the row, and then it opens.
     */
    fun docItemPrimaryAction(navController: NavHostController, item: LeadDocItem) {
        // The document id goes into the current entry's saved state under "doc_id" before
        // navigating, so the preview can read it from the entry below it.
        val openPreview = {
            navController.currentBackStackEntry?.savedStateHandle?.set("doc_id", item.id)
            navController.navigate(Screens.LeadDocPreviewScreen.route)
        }
        // A null path, or a file removed from storage since it was saved, falls through to a new
        // download.
        if (item.filePath != null && File(item.filePath!!).exists()) {
            openPreview()
            return
        }
        emitProgress(true)
        // The file name repeats the pattern deleteDocFromDb builds; with job_id 12, id "7" and
        // name "a" the file is "12_7_a.pdf".
        downloadAndSavePdf(
            appContext,
            BuildConfig.LEAD_DOC + item.name,
            "${item.job_id}_${item.id}_${item.name}.pdf"
        ) { success, filePath ->
            // The callback runs on IO; alerts and navigation need the main thread.
            viewModelScope.launch(Dispatchers.Main) {
                emitProgress(false)
                if (success) {
                    // The update is launched and not awaited, so the preview opens while the path
                    // is still being written to Room.
                    updatePDFToDB(item.copy(filePath = filePath))
                    openPreview()
                } else {
                    // On failure the second callback argument carries the error text, not a path.
                    alert(filePath ?: "")
                }
            }
        }
    }

    /**
     * Yes on the delete confirmation: closes it and deletes docToDelete on the server.
     */
    fun confirmDocDelete(context: Context, deleteDocDialog: MutableState<Boolean>) {
        // The dialog closes before the request starts, so a failing call is reported only through
        // alert.
        deleteDocDialog.value = false
        deletePDF()
    }

    fun getDocsApi(showProgress: Boolean) {
        repository.makeCall(object : ApiProcessor<Response<JsonElement>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<JsonElement> {
                val headers = hashMapOf<String, String>()
                headers["authorization"] = user?.token ?: ""
                headers["Company-Code"] = user?.company_code ?: ""
                // Progress starts inside sendRequest, so it appears only once the call is actually
                // made.
                emitProgress(showProgress)
                return retrofitApi.getLeadDocsApi(
                    leadId = leadModel.id, headerParams = headers
                )
            }

            override fun onResponse(res: Response<JsonElement>) {
                emitProgress(false)
                try {

                    // The body is turned back into text and parsed again. If the body is null, the
                    // text is "null", the parsed object is null and the next access throws, which
                    // the catch below logs.
                    val responce = Gson().fromJson(res.body().toString(), LeadDocListResponce::class.java)

                    documentList.clear()
                    responce.data?.items?.forEach { doc ->
                        documentList.add(doc)
                    }

                    // Its body is empty, so rows already in Room are not removed here before the
                    // new ones are inserted.
                    deleteAllDocFromDb()
                    // An item with a null id throws at the !! and stops the loop; the catch logs
                    // it, and inserts already launched for earlier items still run.
                    documentList.forEachIndexed { _, it ->
                        savePDFToDB(
                            leadDocItem = LeadDocItem(
                                id = it.id!!,
                                created_by = it.created_by,
                                doc_name = it.doc_name,
                                entry_date = it.entry_date,
                                file_size = it.file_size,
                                is_active = it.is_active,
                                is_shared = it.is_shared,
                                job_id = it.job_id,
                                mobile_visibility = it.mobile_visibility,
                                name = it.name,
                                short_name = it.short_name,
                                viewed_in_client_portal = it.viewed_in_client_portal,
                                null,
                            )
                        )
                    }
                    // Restarts the Room collection so the list is read again after the inserts
                    // were launched.
                    getLocalList()

                } catch (e: Exception) {
                    Log.e("Error", e.toString())
                }
            }
            override fun onError(message: String) {
                super.onError(message)
                emitProgress(false)
                alert(message)
            }
        })


    }
    private fun savePDFToDB(leadDocItem: LeadDocItem) {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.leadDocDao().insertToRoomDatabase(leadDocItem)
        }

    }
    fun updatePDFToDB(leadDocItem: LeadDocItem) {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.leadDocDao().updateLeadDocDetails(leadDocItem)
        }
    }
    /**
     * Order per delete: remove the Room row, remove the downloaded file under the same name used
     * by the download, play the tone, then fetch the list again from the server.
     */
    fun deleteDocFromDb(it: LeadDocItem) {
        deletedArray.add(it)
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.leadDocDao().deleteSingleLeadDocDetails(it.id)
            val fileName = "${it.job_id}_${it.id}_${it.name}.pdf"
            deleteFileByName(fileName)
            deleteSound()
            getDocsApi(databaseList.isEmpty())
        }
    }

    private fun deleteSound() {
        // The generator is built once and reused for later deletes until onCleared releases it.
        val toneGen = this.toneGen ?: ToneGenerator(AudioManager.STREAM_MUSIC, 200).also { this.toneGen = it }
        toneGen.startTone(97, 100)
    }

    override fun onCleared() {
        toneGen?.release()
        toneGen = null
        super.onCleared()
    }

    fun deleteAllDocFromDb() {
    }

    private fun getLocalList() {
        // Cancelling first keeps a single collector alive when this is called repeatedly, as
        // getDocsApi does on every response.
        localListJob?.cancel()
        localListJob = viewModelScope.launch(Dispatchers.IO) {
            appDatabase.leadDocDao().getDocIdDetailsByLeadID(leadModel.id.toLong())
                .catch { exception ->
                    Log.e("ImagesDataExp", "$exception")
                }.collect { tempAppointmentNoteList ->
                    Log.e("LocalDocListSize", tempAppointmentNoteList.size.toString())

                    tempAppointmentNoteList.map {
                        Log.e("Doc Id", it.id)
                    }
                    // The list from the DAO is cast to ArrayList and then reversed in place.
                    // Because the same object goes to refreshMainList, documentList also comes out
                    // in reversed Room order.
                    databaseList = tempAppointmentNoteList as ArrayList<LeadDocItem>
                    databaseList.reverse()

                // documentList is rebuilt on the main thread after each emission.
                withContext(Dispatchers.Main) {
                   refreshMainList(tempAppointmentNoteList)
                        }
                }
        }
    }



    /**
     * Builds one DocItem per Room row with positional arguments in DocItem's constructor order;
     * the row's local filePath is not carried over.
     */
    private fun refreshMainList(localList: ArrayList<LeadDocItem>) {
        documentList.clear()
        localList.forEach {
            documentList.addAll(
                listOf(
                    DocItem(
                        it.id,
                        it.job_id,
                        it.name,
                        it.doc_name,
                        it.file_size,
                        it.short_name,
                        it.created_by,
                        it.mobile_visibility,
                        it.is_shared,
                        it.viewed_in_client_portal,
                        it.entry_date,
                        it.is_active,
                    )
                )
            )
        }

    }

    fun deletePDF() {
        repository.makeCall(object : ApiProcessor<Response<BaseResponse<ArrayList<String>>>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<ArrayList<String>>> {
                var headers = hashMapOf<String, String>().also {
                    it["authorization"] = user?.token ?: ""
                    it["Company-Code"] = user?.company_code ?: ""
                }.also { emitProgress(true) }
                return retrofitApi.deleteLeadDocsApi(
                    leadId = leadModel.id,
                    docId = docToDelete.id,
                    headerParams = headers
                )
            }

            override fun onResponse(res: Response<BaseResponse<ArrayList<String>>>) {
                emitProgress(false)
                // Only an explicit success of true removes the document locally; a false or
                // missing flag shows the server message, or an empty string if there is none.
                if (res.body()?.success == true) {
                    deleteDocFromDb(docToDelete)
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
     * Runs on IO and calls onDownloadComplete from that thread. Each outcome passes success
     * together with either the absolute file path or an error text.
     */
    fun downloadAndSavePdf(
        context: Context,
        url: String,
        fileName: String,
        onDownloadComplete: (success: Boolean, filePath: String?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val client = OkHttpClient()
                val request = Request.Builder().url(securedAssetUrl(url))
                    .addHeader("Authorization", user?.token ?: "")
                    .addHeader("Company-Code", user?.company_code ?: "")
                    .build()

                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        onDownloadComplete(false, "Failed to download file: ${response.code}")
                        // Leaving the launch block from inside use still closes the response.
                        return@launch
                    }
                    val pdfDirectory = File(context.getExternalFilesDir(null), "PDF")
                    if (!pdfDirectory.exists()) {
                        pdfDirectory.mkdirs()
                    }
                    // FileOutputStream truncates any file already at this path, so a document
                    // downloaded again replaces the old copy.
                    val file = File(pdfDirectory, fileName)
                    val inputStream = response.body?.byteStream()

                    if (inputStream != null) {
                        saveInputStreamToFile(inputStream, file)
                        onDownloadComplete(true, file.absolutePath)
                    } else {
                        onDownloadComplete(false, "Failed to get the input stream from the response body.")
                    }
                }
            } catch (e: Exception) {
                onDownloadComplete(false, "Error downloading file: ${e.message}")
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; a 2500-byte body is written as 1024, 1024
     * and 452 bytes. The input stream is closed by the response's use block, not here.
     */
    private fun saveInputStreamToFile(inputStream: InputStream, file: File) {
        FileOutputStream(file).use { outputStream ->
            val buffer = ByteArray(1024)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            outputStream.flush()
        }
    }

    private fun deleteFileByName(fileName: String) {
        // Launches its own IO coroutine, so deleteDocFromDb goes on without waiting for the file
        // removal.
        viewModelScope.launch(Dispatchers.IO) {
            val application = getApplication<Application>().applicationContext
            val isDeleted = deleteFileFromAppDirectory(application, fileName)
            if (isDeleted) {
                // File deleted successfully
                Log.d("LeadDocsListVM", "File deleted successfully: $fileName")
            } else {
                // Failed to delete the file
                Log.e("LeadDocsListVM", "Failed to delete the file: $fileName")
            }
        }
    }

    /**
     * Looks in the same "PDF" folder that downloadAndSavePdf writes to. It returns false when the
     * file is missing, when delete fails, or when an exception is thrown, and logs each case.
     */
    private fun deleteFileFromAppDirectory(context: Context, fileName: String): Boolean {
        return try {
            // Get the directory in the app's storage space
            val pdfDirectory = File(context.getExternalFilesDir(null), "PDF")

            // Construct the file object using the directory and file name
            val file = File(pdfDirectory, fileName)

            // Check if the file exists and attempt to delete it
            if (file.exists()) {
                val deleted = file.delete()
                if (deleted) {
                    Log.d("File Deletion", "File deleted successfully: ${file.absolutePath}")
                } else {
                    Log.e("File Deletion", "Failed to delete the file: ${file.absolutePath}")
                }
                deleted
            } else {
                Log.e("File Deletion", "File does not exist: ${file.absolutePath}")
                false
            }
        } catch (e: Exception) {
            Log.e("File Deletion", "Error deleting file: ${e.message}", e)
            false
        }
    }
}
