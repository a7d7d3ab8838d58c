/*
 * Drives a screen that shows one note's replies and lets the user add a reply, delete a reply or
 * delete the whole note. The lead and note arrive as a JSON argument in getArgs, which fills the
 * models, shows the note's replies and starts a collector on the stored notes for that lead.
 * Adding or deleting a reply calls the server, then refetches every note of the lead and writes
 * them to the database, and that collector puts the new replies into repliesList. getArgs has to
 * run before any API method, because leadModel and noteModel otherwise stay empty default models.
 */
package com.torrimex.smartpm.modules.note.reply_note

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.response_models.GetNotesResponse
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.NoteModel
import com.torrimex.smartpm.models.sub_models.RepliesModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.network.common.CommonApi

import com.google.gson.JsonParser
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

@HiltViewModel
class ReplyNoteVM @Inject constructor(
    application: Application, savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase
) : BaseViewModel(application, savedStateHandle, dataStoreUtil) {

    /**
     * Holds the text of the reply being typed. checkValidations checks it and replyNoteApi sends
     * it, and it is cleared once the refetch after a successful reply finishes.
     */
    val reply = mutableStateOf("")
    /**
     * Must be set to the chosen reply before deleteReplyApi runs, because only its id is sent.
     */
    var replyToDelete = RepliesModel()
    var leadModel = LeadModel()
    /**
     * Compose state, so the screen recomposes when getArgs replaces the note.
     */
    var noteModel by mutableStateOf(NoteModel())
    /**
     * The flow keeps the same SnapshotStateList for its whole life and edits it in place with
     * clear and addAll. Observers therefore see changes through the snapshot list, not through new
     * flow values.
     */
    private val _repliesList: MutableStateFlow<SnapshotStateList<RepliesModel>> =
        MutableStateFlow(mutableStateListOf())
    val repliesList: StateFlow<SnapshotStateList<RepliesModel>> = _repliesList

    init {
        title.value = "Reply On Note"
        // Asks, through the base class channel, for the navigation arguments, which then reach
        // getArgs.
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
    }

    /**
     * Reads the lead and note that the note list stored under "args" as JSON
     * ({"lead": ..., "note": ...}), then loads the replies. Null args keep both as they are.
     */
    fun getArgs(args: String?) {
        args?.let {
            val json = JsonParser.parseString(it).asJsonObject
            leadModel = gson.fromJson(json.get("lead"), LeadModel::class.java)
            noteModel = gson.fromJson(json.get("note"), NoteModel::class.java)
        }
        afterArgsReceived()
    }

    override fun afterArgsReceived() {
        getNotesListFromDb()
        // Shows the replies carried in the argument right away. The database collector later
        // replaces them with the stored copy.
        _repliesList.value.addAll(noteModel.replies)

        // The user is read in the background. A null result keeps the user already held by the
        // base class, and the API calls use this user's token and company code.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java, valueIs = {
            if (it != null) user = it
        })
    }

    private fun getNotesListFromDb() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission holds the lead's stored notes. The empty catch swallows database
            // errors, which also ends the collection.
            appDatabase.notesDao().getNotesDetails(leadModel.id.toLong()).catch {}.collect {
                if (it != null) {
                    withContext(Dispatchers.Main) {
                        // map is used only to walk the notes, and its result is discarded. For the
                        // note matching noteModel.id the list is cleared before refilling, so a
                        // stored note with 3 replies leaves exactly those 3 and never adds to the
                        // old ones.
                        it.map {
                            if (noteModel.id == it.id) {
                                _repliesList.value.clear()
                                _repliesList.value.addAll(it.replies)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts ", " before each recipient, then removes only the first character. For ["A", "B"] this
     * builds ", A, B" and returns " A, B". An empty list returns "".
     */
    fun getToUsers(item: NoteModel): String {
        var string = ""
        for (i in item.to_users) {
            string += (", $i")
        }
        var stri = string
        if (stri.isNotEmpty()) stri = stri.removeRange(0..0).toString()
        return stri
    }

    /**
     * The progress indicator is hidden whether the call succeeds or fails. On success the local
     * row is deleted on IO while, separately, the previous screen is told to refresh and this
     * screen closes.
     */
    fun deleteNoteApi() {
        emitProgress(true)
        CommonApi.deleteNoteApi(user, leadModel, noteModel, repository, getApplication()) { err ->
            emitProgress(false)

            if (err == null) {
                viewModelScope.launch(Dispatchers.IO) {
                    appDatabase.notesDao().deleteSingleNotesDetails(noteModel.id)
                }
                viewModelScope.launch(Dispatchers.Main) {
                    setArgsChannel.send("refresh")
                    navigationEventChannel.send(Screens.NavigateUp)
                }
            } else alert(err)
        }
    }

    /**
     * Callers check checkValidations first. The progress indicator is shown inside sendRequest,
     * and each outcome hides it. Success does not add the reply locally: the whole note list of
     * the lead is fetched again and stored.
     */
    fun replyNoteApi() {
        repository.makeCall(object : ApiProcessor<Response<BaseResponse<Any>>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<Any>> {
                val headers = HashMap<String, String>()
                headers["authorization"] = user.token ?: ""
                headers["Company-Code"] = user.company_code ?: ""

                val map = HashMap<String, String>()
                map["reply"] = reply.value
                // Always an empty parent_id, so the reply goes to the note itself and not to
                // another reply.
                map["parent_id"] = ""

                emitProgress(true)
                return retrofitApi.replyOnNoteApi(leadModel.id, noteModel.id, map, headers)
            }

            override fun onResponse(res: Response<BaseResponse<Any>>) {
                val resBody = res.body()
                if (resBody != null && resBody.success == true) {
                    CommonApi.getNotesFromLeadApi(
                        user,
                        leadModel.id,
                        repository,
                        getApplication()
                    ) { response, err ->
                        emitProgress(false)
                        // Cleared after the refetch whether it returned notes or an error.
                        reply.value = ""
                        if (response != null) storeNotesInDB(response)
                        if (err != null) alert(err)
                    }
                } else {
                    emitProgress(false)
                    // Falls back to an empty message when the body or its message is missing.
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

    fun checkValidations(): Boolean {
        // Any non-empty text passes, including text of only spaces.
        return if (reply.value.isNotEmpty()) return true
        else {
            alert("Please enter Reply !")
            return false
        }
    }

    /**
     * Follows the same steps as replyNoteApi, but sends replyToDelete's id as a string and leaves
     * the reply text alone.
     */
    fun deleteReplyApi() {
        repository.makeCall(object : ApiProcessor<Response<BaseResponse<Any>>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<Any>> {
                val headers = HashMap<String, String>()
                headers["authorization"] = user.token ?: ""
                headers["Company-Code"] = user.company_code ?: ""

                emitProgress(true)
                return retrofitApi.deleteReplyNoteApi(
                    leadModel.id,
                    noteModel.id,
                    replyToDelete.id.toString(),
                    headers
                )
            }

            override fun onResponse(res: Response<BaseResponse<Any>>) {
                val resBody = res.body()
                if (resBody != null && resBody.success == true) {
                    CommonApi.getNotesFromLeadApi(
                        user,
                        leadModel.id,
                        repository,
                        getApplication()
                    ) { response, err ->
                        emitProgress(false)
                        if (response != null) storeNotesInDB(response)
                        if (err != null) alert(err)
                    }
                } else {
                    emitProgress(false)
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
     * Inserts each returned note, or updates it where it is stored already (the insert ignores a
     * taken id). The getNotesListFromDb collector then picks up the change and refreshes the
     * replies.
     */
    private fun storeNotesInDB(resBody: GetNotesResponse) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = appDatabase.notesDao()
            for (note in resBody.items) {
                // Notes missing from the response are never removed here, so they stay in the
                // table.
                if (dao.insertToRoomDatabase(note) == -1L) dao.updateNotesDetails(note)
            }
        }
    }
}
