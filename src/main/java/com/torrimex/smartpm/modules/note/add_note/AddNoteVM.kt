/*
 * Drives the add-note screen for one lead, keeping the note text, an optional image path and the
 * list of taggable users as state. On creation it sets the title and signals getArgsChannel, and
 * afterArgsReceived then loads the stored user whose token and company code authorise the upload.
 * uploadNote sends the lead id, the note, the selected users as a JSON array and the image as a
 * multipart request, showing progress until the response or error arrives. On success it sends
 * "refresh" and navigates up. checkValidations returns false with an alert when no user is tagged
 * or the note is empty.
 */
package com.torrimex.smartpm.modules.note.add_note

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
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.TagUser
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

@HiltViewModel
class AddNoteVM @Inject
constructor(application: Application, savedStateHandle: SavedStateHandle, val appDatabase: AppDatabase, val repository: Repository, val dataStoreUtil: DataStoreUtil) : BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {
    // The id of this lead is used twice, once as the API path argument and once as the lead_id
    // form field.
    var leadModel = LeadModel()
    val note = MutableStateFlow("")
    // This holds a file path, and an empty string means the note has no attachment.
    val notesImage = MutableStateFlow("")
    // Each user's is_selected state decides whether makeTagUserJSON includes that user.
    var _usersList = MutableStateFlow<SnapshotStateList<TagUser>>(value = mutableStateListOf<TagUser>())
    val usersList: StateFlow<SnapshotStateList<TagUser>> = _usersList

    init {
        title.value = "Add Note"
        // send is a suspending call, so it runs inside a coroutine on the main dispatcher.
        viewModelScope.launch(Dispatchers.Main, block = {
            getArgsChannel.send(true)
        })
    }

    override fun afterArgsReceived() {
        // The user is replaced only when a stored object is read, and a null result leaves it
        // unchanged.
        dataStoreUtil.readObject(key = DataStoreKeys.USER_DATA, clazz = User::class.java, valueIs = {
            it?.run {
                user = it
            }
        })
    }

    fun uploadNote() {
        repository.makeCall(object : ApiProcessor<Response<BaseResponse<Any>>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<Any>> {
                val headerMap = HashMap<String, String>()
                // A missing token or company code becomes an empty string, so both headers are
                // always present.
                headerMap["authorization"] = user.token ?: ""
                headerMap["Company-Code"] = user.company_code ?: ""

                val fieldMap = HashMap<String, RequestBody>()
                fieldMap["lead_id"] = leadModel.id.toRequestBody("text/plain".toMediaTypeOrNull())
                fieldMap["note"] = note.value.toRequestBody("text/plain".toMediaTypeOrNull())
                fieldMap["tag_users"] = makeTagUserJSON().toRequestBody("text/plain".toMediaTypeOrNull())


                val multipartList = ArrayList<MultipartBody.Part>()
                // A non-empty path adds exactly one part under "attachments[]", named after the
                // file.
                if (notesImage.value.length > 0) {
                    Log.e("note_img_data", "sendRequest: note data >>" + notesImage.value)
                    val imageFile = File(notesImage.value)
                    val imageRequestBody: RequestBody = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
                    val imageMultipartBody = MultipartBody.Part.createFormData("attachments[]", imageFile.name, imageRequestBody)
                    multipartList.add(imageMultipartBody)
                }

                // Progress is turned on just before the call, and both onResponse and onError turn
                // it off.
                emitProgress(true)
                return retrofitApi.callLeadNoteAddApi(leadModel.id, fieldMap, multipartList, headerMap)
            }

            override fun onResponse(res: Response<BaseResponse<Any>>) {

                emitProgress(false)
                // The server message is shown whether or not the call succeeded, and it falls back
                // to an empty string when the body is null.
                alert(res.body()?.message ?: "")

                if (res.body()?.success == true) {

                    // "refresh" is sent before the navigate-up event, both on the main dispatcher.
                    viewModelScope.launch(Dispatchers.Main, block = {
                        setArgsChannel.send("refresh")
                        navigationEventChannel.send(Screens.NavigateUp)
                    })
                }

            }

            override fun onError(message: String) {
                super.onError(message)
                emitProgress(false)
                alert(message)

            }
        })
    }

    // Each selected user is serialised by Gson and parsed back into a JsonObject. With three users
    // and one selected, the result is a one-element array, and with none selected it is "[]".
    private fun makeTagUserJSON(): String {
        val gson = Gson()
        val array = JsonArray()

        for (user in _usersList.value) {
            if (user.is_selected.value) {
                array.add(JsonParser().parse(gson.toJson(user)).asJsonObject)
            }
        }
        return array.toString()
    }

    fun checkValidations(): Boolean {
        // Tagging is checked before the note text, so when both are missing only the tagging alert
        // appears.
        if (_usersList.value.none { it.is_selected.value }) {
            alert("Please tag any user !")
            return false
        }

        if (note.value.isEmpty()) {
            alert("Enter your note content !")
            return false
        }
        return true
    }


}
