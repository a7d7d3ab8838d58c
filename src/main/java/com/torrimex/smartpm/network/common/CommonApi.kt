/*
 * Wraps the app's server calls for master lists, notes, leads, photo uploads and work tasks in
 * callback-style functions. Each function passes Repository.makeCall an anonymous ApiProcessor.
 * Its sendRequest builds the authorization and Company-Code headers from the User plus any body
 * map, then calls one RetrofitApi method. Its onResponse turns the Retrofit Response into the
 * caller's result, and its onError passes the error message on. The object holds no state between
 * calls. Only photo uploads retry: runUploadApiAgain calls uploadPhotoApi again after a delay,
 * with a growing retry count.
 */
package com.torrimex.smartpm.network.common

import android.content.Context
import android.util.Log

import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.response_models.GetLeadsResponse
import com.torrimex.smartpm.models.response_models.GetMastersResponse
import com.torrimex.smartpm.models.response_models.GetNotesResponse
import com.torrimex.smartpm.models.response_models.UploadPhotoResp
import com.torrimex.smartpm.models.response_models.WorkTaskListResponce
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.NoteModel
import com.torrimex.smartpm.models.sub_models.PhotoModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.network.progress.ProgressRequestBody
import com.torrimex.smartpm.utils.Alerts

import com.google.gson.Gson
import com.google.gson.JsonElement

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

object CommonApi {

  //MASTERS Api
  fun getMastersApi(
    user: User, repo: Repository, onCompleted: (GetMastersResponse?, String?) -> Unit
  ) {
    repo.makeCall(object : ApiProcessor<Response<BaseResponse<GetMastersResponse>>> {
      override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<GetMastersResponse>> {
        // Indexed keys of the form data[i][name] list which master lists to fetch, and two entries
        // also carry a filter. To add a list, use the next free index, which is 16.
        val data = HashMap<String, String>()
        data["data[0][name]"] = "users"
        data["data[0][filter]"] = "active"
        data["data[1][name]"] = "job-statuses"
        data["data[2][name]"] = "client-classifications"
        data["data[3][name]"] = "client-labels"
        data["data[4][name]"] = "states"
        data["data[5][name]"] = "client-lead-source"
        data["data[6][name]"] = "lead-categories"
        data["data[7][name]"] = "job-types"
        data["data[8][name]"] = "division-id"
        data["data[9][name]"] = "projects"
        data["data[10][name]"] = "task_to_do_categories"
        data["data[11][name]"] = "calendar_options"
        data["data[12][name]"] = "vendors"
        data["data[12][filter]"] = "active_vendors"
        data["data[13][name]"] = "event_pre_fill"
        data["data[14][name]"] = "event_status"
        data["data[15][name]"] = "jobs-status-group"

        val headerMap: MutableMap<String, String> = HashMap()
        // The token and company code are sent as they are, and an empty string is used when either
        // is null.
        headerMap["authorization"] = "${user?.token ?: ""}"
        headerMap["Company-Code"] = "${user?.company_code ?: ""}"
        return retrofitApi.getMasterApi(data, headerMap)
      }

      override fun onResponse(res: Response<BaseResponse<GetMastersResponse>>) {
        // Only a body whose success is exactly true counts as success. A null body, or a success
        // of false or null, reports the body's message instead, and that message is null when the
        // body is null.
        if (res.body()?.success == true) {
          // A successful reply without data still gives the caller a non-null, empty
          // GetMastersResponse.
          val data = res.body()?.data ?: GetMastersResponse()
          onCompleted(data, null)
        } else {
          onCompleted(null, res.body()?.message)
        }
      }

      override fun onError(message: String) {
        // The default onError runs first, and only then does the caller get the message with null
        // data.
        super.onError(message)
        onCompleted(null, message)

      }
    })
  }

  fun getNotesFromLeadApi(
    user: User, leadId: String, repository: Repository,
    context: Context, onCompleted: (GetNotesResponse?, String?) -> Unit
  ) {
    // Passes the same false second argument to makeCall as getLeadsApi and getAllNotesApi.
    repository.makeCall(object : ApiProcessor<Response<JsonElement>> {
      override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<JsonElement> {
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["authorization"] = "${user?.token ?: ""}"
        headerMap["Company-Code"] = "${user?.company_code ?: ""}"
        return retrofitApi.getNotesListApi(leadId,headerMap)
      }
      override fun onResponse(res: Response<JsonElement>) {
        try {
          val gson = Gson()
          // The raw JsonElement is turned back into a string and parsed again by Gson into
          // GetNotesResponse. Any parse exception is logged and passed to the caller as the error
          // string, with null notes.
          val noteRes = gson.fromJson(res.body().toString(),GetNotesResponse::class.java)
          onCompleted(noteRes, null)
        }catch (ex : Exception){
          Log.e("NotesSyncingExp",ex.toString())
          onCompleted(null, ex.toString())
        }
        } override fun onError(message: String) {
        super.onError(message)
        onCompleted(null, message)
      }
    }, false)
  }

  fun deleteNoteApi(
    user: User, leadModel: LeadModel, noteModel: NoteModel,
    repository: Repository, context: Context, onCompleted: (String?) -> Unit
  ) {
    repository.makeCall(object : ApiProcessor<Response<BaseResponse<Any>>> {
      override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<Any>> {
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["authorization"] = "${user?.token ?: ""}"
        headerMap["Company-Code"] = "${user?.company_code ?: ""}"
        // The lead id and the note id together pick the note to delete.
        return retrofitApi.callLeadNoteDeleteApi(leadModel.id, noteModel.id, headerMap)
      }

      override fun onResponse(res: Response<BaseResponse<Any>>) {
        try {
          // When success is not true, an alert is shown and onCompleted is not called on that
          // path. It is called only on success, on an exception, or on a network error.
          if (res.body()?.success == true) {
            onCompleted(null)
          } else {
            Alerts.showMessage(context, res.body()?.message ?: "")
          }
        } catch (ex: Exception) {
          onCompleted(ex.toString())
        }
      }
      override fun onError(message: String) {
        super.onError(message)
        onCompleted(message)
      }
    })
  }

  fun getLeadsApi(
    divisionId : DivisionId, user: User, year: String, pageLimit: String,
    repository: Repository, page: Int, onCompleted: (GetLeadsResponse?, String?) -> Unit
  ) {
    repository.makeCall(object : ApiProcessor<Response<GetLeadsResponse>> {
      override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<GetLeadsResponse> {
        // The year, division id, page and page size are all sent as strings, so the Int page is
        // converted here.
        val body = HashMap<String, String>()
        body["year"] = year
        body["division_id"] = divisionId.id
        body["page"] = page.toString()
        body["limit"] = pageLimit
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["authorization"] = "${user?.token ?: ""}"
        headerMap["Company-Code"] = "${user?.company_code ?: ""}"
        Log.e("UniqueYear",year)
        return retrofitApi.getLeadListApi(body, headerMap)
      }

      override fun onResponse(res: Response<GetLeadsResponse>) {
        // A null body becomes an empty GetLeadsResponse with a null error string, so the caller
        // always gets a non-null response on this path.
        val data = res.body() ?: GetLeadsResponse()
        onCompleted(data, null)
      }

      override fun onError(message: String) {
        super.onError(message)
        onCompleted(null, message)
      }
    }, false)
  }

  fun getAllNotesApi(
    timestamp: String, repository: Repository, user: User,
    onCompleted: (GetNotesResponse?, String?) -> Unit
  ) {
    repository.makeCall(object : ApiProcessor<Response<GetNotesResponse>> {
      override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<GetNotesResponse> {
        val body = HashMap<String, String>()
        // The timestamp is sent unchanged as the only body field for fetching notes in bulk.
        body["timestamp"] = timestamp
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["authorization"] = "${user?.token ?: ""}"
        headerMap["Company-Code"] = "${user?.company_code ?: ""}"
        return retrofitApi.getAllNotesAtOnceApi(body, headerMap)
      }

      override fun onResponse(res: Response<GetNotesResponse>) {
        // As with leads, a missing body becomes an empty GetNotesResponse rather than an error.
        val data = res.body() ?: GetNotesResponse()
        onCompleted(data, null)
      }

      override fun onError(message: String) {
        super.onError(message)
        onCompleted(null, message)
      }
    }, false)
  }

  fun uploadPhotoApi(
    user: User, imageModel: PhotoModel, repository: Repository,
    context: Context, onCompleted: (UploadPhotoResp?) -> Unit, isRunAgain: Boolean = false, retryCount: Int = 0
  ) {
    repository.makeCall(object : ApiProcessor<Response<UploadPhotoResp>> {
      override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<UploadPhotoResp> {
        Log.e("CommonApi", imageModel?.imagePath.toString())
        val imageFile = File(imageModel?.imagePath.toString())
        // The file is wrapped in ProgressRequestBody with empty callbacks, so upload progress,
        // errors and completion are not reported from here.
        val requestBody =
          ProgressRequestBody(imageFile, "image", object : ProgressRequestBody.UploadCallbacks {
            override fun onProgressUpdate(percentage: Int) {}
            override fun onError() {}
            override fun onFinish() {}
          })
        // The file goes in the multipart part named photos[], and its file name is kept.
        val filePart = MultipartBody.Part.createFormData("photos[]", imageFile.name, requestBody)
        var date = imageModel.created_at
        // created_at is sent as a text/plain part named date, and an empty string is used when it
        // is null.
        val createDate = (date ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["authorization"] = "${user?.token ?: ""}"
        headerMap["Company-Code"] = "${user?.company_code ?: ""}"
        val body = HashMap<String, RequestBody>()
        body["date"] = createDate
        // The photo's job_id, as a string, is the first argument, next to the file part, the date
        // part and the headers.
        return retrofitApi.leadUploadPhotoApi(imageModel.job_id.toString(), filePart, body, headerMap)
      }

      override fun onResponse(res: Response<UploadPhotoResp>) {
        // A null body reaches the caller as null, and no alert is shown.
        val resp = res.body()
        if (resp != null) {
          onCompleted(resp)
        } else {
          onCompleted(null)
        }
      }

      override fun onError(message: String) {
        super.onError(message)
        // Only the exact message Internal Server Error leads to a retry. Any other message shows
        // an alert and ends with null. Retries show no alert, and only the final give-up in
        // runUploadApiAgain reports null.
        if (message == "Internal Server Error") {
          runUploadApiAgain(
            user, imageModel, repository, context, onCompleted, retryCount
          )
        } else {
          Alerts.showMessage(context, message)
          onCompleted(null)
        }
      }
    })
  }

  /**
   * retryCount is the number of retries already made. Worked example: the first upload uses 0, and
   * each failure passes its count here, which relaunches with count plus one. When a call with
   * count 3 fails, this function is called with 3 and returns null. That gives at most three
   * retries, or four attempts in all.
   */
  internal fun runUploadApiAgain(
    user: User, imageModel: PhotoModel, repository: Repository,
    context: Context, onCompleted: (UploadPhotoResp?) -> Unit, retryCount: Int = 0
  ) {
    if (retryCount >= 3) {
      onCompleted(null)
      return
    }
    // The coroutine runs in GlobalScope on the IO dispatcher, so it is not tied to the caller's
    // lifecycle. It keeps running after the caller goes away.
    GlobalScope.launch(Dispatchers.IO) {
      // Each retry waits 10,000 ms before uploading again.
      kotlinx.coroutines.delay(1000 * 10)
      uploadPhotoApi(
        user, imageModel, repository, context, onCompleted, true, retryCount + 1
      )
    }
  }


  // get combine WorkListApi
  fun GetWorkTaskListApi(
    user: User, repo: Repository, year: String,
    onCompleted: (WorkTaskListResponce?, String?) -> Unit
  ) {
    // The endpoint's body is parsed straight into WorkTaskListResponce.Data rather than into a
    // full response wrapper.
    repo.makeCall(object : ApiProcessor<Response<WorkTaskListResponce.Data>> {
      override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<WorkTaskListResponce.Data> {
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["authorization"] = "${user?.token ?: ""}"
        headerMap["Company-Code"] = "${user?.company_code ?: ""}"

        val data = HashMap<String, String>()
        data["year"] = year
        // The year is logged with the request, and it is the only body field sent.
        Log.e("resCodeIs","sendRequest: master api getWorkTaskList "+">>year::"+year+">>")
        return retrofitApi.getWorkTaskList(data, headerMap)
      }

      override fun onResponse(res: Response<WorkTaskListResponce.Data>) {
        // A null body becomes an empty Data. It is then wrapped into a WorkTaskListResponce whose
        // other two arguments are fixed at null and true, so this path always looks successful to
        // the caller.
        val data = res.body() ?: WorkTaskListResponce.Data()
        val responce = WorkTaskListResponce(data, null, true)
        onCompleted(responce, null)
      }

      override fun onError(message: String) {
        // Network errors give the caller null data and the message, after the default handling.
        super.onError(message)
        onCompleted(null, message)
      }
    })
  }

}
