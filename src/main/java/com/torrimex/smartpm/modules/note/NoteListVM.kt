/*
 * Shows the notes of one lead. On creation it asks the base class for arguments, and
 * afterArgsReceived then does two things: it observes the lead's notes in Room, and it fetches the
 * same notes from the server and reconciles the database with them. Only the database flow changes
 * the displayed list, so API results and deletions reach the screen through Room re-emitting.
 * Every query and request reads leadModel.id, and deletion acts on whichever note is in
 * noteToDelete.
 */
package com.torrimex.smartpm.modules.note

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.response_models.GetNotesResponse
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.NoteModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.common.CommonApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

@HiltViewModel
class NoteListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase,
    val repository: Repository
) : BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {
    var leadModel = LeadModel()
    var noteToDelete = NoteModel()
    /**
     * The flow's value is one SnapshotStateList mutated in place, so Compose sees item changes
     * rather than new flow emissions.
     */
    private var _notesList: MutableStateFlow<SnapshotStateList<NoteModel>> =
        MutableStateFlow(mutableStateListOf())
    val notesList: StateFlow<SnapshotStateList<NoteModel>> = _notesList

    init {
        title.value = "Clients Details/Note"

        // The send runs in a coroutine because a channel send can suspend, and init cannot.
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
    }

    override fun afterArgsReceived() {

        // Observation starts before the network call, so cached notes can appear first.
        getNotesListFromDb()

        dataStoreUtil.readObject(
            DataStoreKeys.USER_DATA, User::class.java
        ) {
            if (it != null) {
                // Kept for deleteNoteApi and callGetNotesApi, which reuse this user.
                user = it
                CommonApi.getNotesFromLeadApi(
                    it, leadModel.id, repository, getApplication()
                ) { resBody, errorMsg ->
                    if (resBody != null)
                        storeNotesInDB(resBody)
                }
            }
        }
    }

    fun getToUsers(item: NoteModel): String {
        var toUsersList = ""
        item.to_users.forEach {
            toUsersList += ", $it"
        }
        // drop the leading separator character
        if (toUsersList.isNotEmpty()) {
            // Removes only index 0: ["A","B"] builds ", A, B" and returns " A, B".
            toUsersList =
                toUsersList.removeRange(IntRange(0, 0))
        }
        return toUsersList
    }

    private fun getNotesListFromDb() {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.notesDao().getNotesDetails(
                leadModel.id.toLong()
            ).catch { }.collect {
                if (it != null) {
                    // The state list is replaced on Main with clear then addAll, because Compose
                    // reads it.
                    withContext(Dispatchers.Main) {
                        _notesList.value.clear()
                        _notesList.value.addAll(it)
                    }
                }
            }
        }
    }

    // inserts notes missing locally and removes local notes no longer returned by the server
    fun storeNotesInDB(resBody: GetNotesResponse) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = appDatabase.notesDao()
            resBody.items.forEach {
                // Ids are compared against the in-memory list rather than the database, so the
                // outcome depends on what the flow has delivered so far.
                if (!_notesList.value.any { data -> data.id == it.id }) {
                    Log.e("InsertingInDB", "True")
                    dao.insertToRoomDatabase(it)
                }
            }
            // Any local note absent from the response is deleted, and Room then re-emits a smaller
            // list.
            _notesList.value.forEach {
                if (!resBody.items.any { data ->
                        data.id == it.id
                    }) {
                    deleteNoteFromDb(it)
                }
            }
        }
    }

    fun deleteNoteApi() {
        emitProgress(true)
        // The local row is removed only after the server confirms; a failure leaves it in place
        // and shows an alert.
        CommonApi.deleteNoteApi(
            user, leadModel, noteToDelete, repository, getApplication()
        ) { errorMsg ->
            emitProgress(false)
            if (errorMsg == null) {
                deleteNoteFromDb(noteToDelete)

            } else {
                alert(errorMsg)
            }
        }
    }

    private fun deleteNoteFromDb(note: NoteModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = appDatabase.notesDao()
            dao.deleteSingleNotesDetails(note.id)
        }
    }

     /**
      * Relies on user having been set by afterArgsReceived.
      */
     fun callGetNotesApi() {
         CommonApi.getNotesFromLeadApi(
             user, leadModel.id, repository, getApplication()
         ) { resBody, errorMsg ->
             if (resBody != null)
                 storeNotesInDB(resBody)
         }
    }
}
