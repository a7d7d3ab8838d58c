/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, whose implementation Retrofit
 * generates at runtime, with each relative path resolved against the base URL set where the
 * service is built. Every method is a suspend function returning Response, so non-2xx statuses
 * come back as values the caller must inspect, while transport failures still throw. Form calls
 * send FieldMap entries url-encoded, multipart calls send PartMap text parts plus file parts, and
 * GET calls put QueryMap entries in the URL. Most calls also take a caller-built header map for
 * that request only.
 */
package com.torrimex.smartpm.network

import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.response_models.EditWorkTaskApiResponce
import com.torrimex.smartpm.models.response_models.GetLeadsResponse
import com.torrimex.smartpm.models.response_models.GetMastersResponse
import com.torrimex.smartpm.models.response_models.GetNotesResponse
import com.torrimex.smartpm.models.response_models.TagListResponse
import com.torrimex.smartpm.models.response_models.UploadPhotoResp
import com.torrimex.smartpm.models.response_models.WorkTaskListResponce
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.User
import com.google.gson.JsonElement

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface RetrofitApi {

    /**
     * Each map entry becomes one form field; no header map is taken, so only headers the client
     * itself adds go out.
     */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun loginApi(
        @FieldMap params: Map<String, String>
    ): Response<User>

    /**
     * Same form and User result as loginApi, but the caller also supplies request headers.
     */
    @FormUrlEncoded
    @POST("user/company-login")
    suspend fun companyLoginApi(
        @FieldMap params: Map<String, String>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<User>

    @FormUrlEncoded
    @POST("user/set-fcm-token")
    suspend fun SetFcmTokenApi(
        @HeaderMap headerParams: Map<String, String>,
        @Field("fcm_token") fcm_token: String
    ): Response<BaseResponse<Any>>

    /**
     * A POST with no declared body, authenticated only through the header map.
     */
    @POST("user/logout")
    suspend fun logoutApi(
        @HeaderMap headerParams: Map<String, String>,
    ): Response<BaseResponse<ArrayList<String>>>


    /**
     * Despite the name postParams, QueryMap entries go into the URL query string of this GET; an
     * empty map sends no parameters.
     */
    @GET("get-timestamp-based-updated-notes-details")
    suspend fun getAllNotesAtOnceApi(
        @QueryMap postParams: Map<String, String>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<GetNotesResponse>


    @GET("leads")
    suspend fun getLeadListApi(
        @QueryMap postParams: Map<String, String>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<GetLeadsResponse>


    /**
     * leadId replaces {lead_id} and is URL-encoded by Retrofit; the body stays an untyped Gson
     * JsonElement, so callers read its fields themselves.
     */
    @GET("lead/{lead_id}/notes")
    suspend fun getNotesListApi(
        @Path("lead_id") leadId: String,
        @HeaderMap headerParams: Map<String, String>
    ): Response<JsonElement>


    /**
     * Roles, teams and users share TagListResponse, so one parser handles all three lists.
     */
    @GET("roles")
    suspend fun getRolesApi(
        @QueryMap postParams: Map<String, String>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<TagListResponse>

    @GET("teams")
    suspend fun getTeamsApi(
        @QueryMap postParams: Map<String, String>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<TagListResponse>

    @GET("users")
    suspend fun getUsersApi(
        @QueryMap postParams: Map<String, String>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<TagListResponse>


    /**
     * Task ids are Int here and in CompleteTaskApi but String in UpdateTaskApi; Retrofit turns
     * either into text, so 42 becomes task/42.
     */
    @GET("task/{task_id}")
    suspend fun EditTaskApi(
        @Path("task_id") taskId: Int,
        @HeaderMap headerParams: Map<String, String>
    ): Response<EditWorkTaskApiResponce.Data>


    /**
     * Deletion is a POST carrying only path ids and headers.
     */
    @POST("lead/{lead_id}/note/{note_id}/delete")
    suspend fun callLeadNoteDeleteApi(
        @Path("lead_id") leadId: String,
        @Path("note_id") noteId: String,
        @HeaderMap headerParams: Map<String, String>
    ): Response<BaseResponse<Any>>


    @Multipart
    @POST("lead/{lead_id}/note/add")
    suspend fun callLeadNoteAddApi(
        @Path("lead_id") leadId: String,
        @PartMap postParams: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photos: ArrayList<MultipartBody.Part>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<BaseResponse<Any>>


    /**
     * Same multipart shape as callLeadNoteAddApi, without a path id.
     */
    @Multipart
    @POST("calendar/event/add")
    suspend fun addCalenderEventApi(
        @PartMap postParams: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photos: ArrayList<MultipartBody.Part>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<BaseResponse<Any>>


    /**
     * Adds the event id to the path; otherwise built like addCalenderEventApi.
     */
    @Multipart
    @POST("calendar/event/{event_id}/update")
    suspend fun updateCalenderEventApi(
        @Path("event_id") eventId: String,
        @PartMap postParams: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photos: ArrayList<MultipartBody.Part>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<BaseResponse<Any>>


    /**
     * Text fields travel as PartMap parts and attachments as separate file parts.
     */
    @Multipart
    @POST("task/add")
    suspend fun addWorkTaskApi(
        @PartMap postParams: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photos: ArrayList<MultipartBody.Part>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<BaseResponse<Any>>

    /**
     * Headers sit before photos here, but Retrofit binds by annotation, so the parts are still
     * sent as PartMap entries followed by photos.
     */
    @Multipart
    @POST("task/{task_id}/update")
    suspend fun UpdateTaskApi(
        @Path("task_id") taskId: String,
        @PartMap postParams: Map<String, @JvmSuppressWildcards RequestBody>,
        @HeaderMap headerParams: Map<String, String>,
        @Part photos: ArrayList<MultipartBody.Part>,
    ): Response<BaseResponse<Any>>

    /**
     * Reply fields go as url-encoded form data, not multipart, so no files can be attached.
     */
    @FormUrlEncoded
    @POST("lead/{lead_id}/note/{note_id}/reply")
    suspend fun replyOnNoteApi(
        @Path("lead_id") leadId: String,
        @Path("note_id") noteId: String,
        @FieldMap postParams: Map<String, String>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<BaseResponse<Any>>


    /**
     * Needs all three ids; each fills its own placeholder in the path.
     */
    @POST("lead/{lead_id}/note/{note_id}/reply/{reply_id}/delete")
    suspend fun deleteReplyNoteApi(
        @Path("lead_id") leadId: String,
        @Path("note_id") noteId: String,
        @Path("reply_id") replyId: String,
        @HeaderMap headerParams: Map<String, String>
    ): Response<BaseResponse<Any>>

    @Multipart
    @POST("lead/{lead_id}/photos/upload")
    suspend fun leadUploadPhotoApi(
        @Path("lead_id") leadId: String,
        @Part photos: MultipartBody.Part,
        @PartMap hashMap: HashMap<String, RequestBody>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<UploadPhotoResp>


    /**
     * Returns raw JSON for the caller to parse.
     */
    @GET("user/companies-list")
    suspend fun getCompaniesListApi(
        @HeaderMap headerParams: Map<String, String>
    ): Response<JsonElement>

    /**
     * Takes no headers, so it can be called before any login.
     */
    @GET("app-latest-versions")
    suspend fun getAppLatestVersions(
    ): Response<JsonElement>


    /**
     * Raw JSON, like getLeadDocsApi.
     */
    @GET("lead/{lead_id}/photos")
    suspend fun getPhotoListApi(
        @Path("lead_id") leadId: String,
        @HeaderMap headerParams: Map<String, String>
    ): Response<JsonElement>

    /**
     * Filters are passed as query parameters.
     */
    @GET("tasks")
    suspend fun getWorkTaskList(
        @QueryMap postParams: Map<String, String>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<WorkTaskListResponce.Data>


    /**
     * No body; the task id and headers are all that is sent.
     */
    @POST("task/{task_id}/complete")
    suspend fun CompleteTaskApi(
        @Path("task_id") taskId: Int,
        @HeaderMap headerParams: Map<String, String>,
    ): Response<BaseResponse<Any>>



    /**
     * Returns a list-typed BaseResponse, like the other document and event deletes.
     */
    @POST("lead/{lead_id}/photo/{photo_id}/delete")
    suspend fun leadDeletePhotoApi(
        @Path("lead_id") leadId: String,
        @Path("photo_id") photoId: String,
        @HeaderMap headerParams: Map<String, String>
    ): Response<BaseResponse<ArrayList<String>>>


    @GET("lead/{lead_id}/documents")
    suspend fun getLeadDocsApi(
        @Path("lead_id") leadId: String,
        @HeaderMap headerParams: Map<String, String>
    ): Response<JsonElement>


    @Multipart
    @POST("lead/{lead_id}/document/upload")
    suspend fun uploadLeadDocsApi(
        @Path("lead_id") leadId: String,
        @PartMap postParams: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photos: ArrayList<MultipartBody.Part>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<BaseResponse<Any>>


    /**
     * Document id fills {doc_id} next to the lead id.
     */
    @POST("lead/{lead_id}/document/{doc_id}/delete")
    suspend fun deleteLeadDocsApi(
        @Path("lead_id") leadId: String,
        @Path("doc_id") docId: String,
        @HeaderMap headerParams: Map<String, String>
    ): Response<BaseResponse<ArrayList<String>>>


    @POST("calendar/event/{event_id}/delete")
    suspend fun deleteEventApi(
        @Path("event_id") eventId: String,
        @HeaderMap headerParams: Map<String, String>
    ): Response<BaseResponse<ArrayList<String>>>


    /**
     * Query entries select which events come back as raw JSON.
     */
    @GET("calendar/events")
    suspend fun getCalendarList(
        @QueryMap postParams: Map<String, String>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<JsonElement>


    /**
     * Sent without a header map, like loginApi.
     */
    @FormUrlEncoded
    @POST("user/send-reset-password-link")
    suspend fun sendResetPsdLinkApi(
        @FieldMap postParams: Map<String, String>,
    ): Response<BaseResponse<Any>>


    /**
     * A multipart request with text parts only; callers wrap every field value as a RequestBody.
     */
    @Multipart
    @POST("lead/add")
    suspend fun addClientLeadApi(
        @PartMap params: HashMap<String, RequestBody>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<BaseResponse<Any>>


    /**
     * Error details go as form fields alongside the caller's headers.
     */
    @FormUrlEncoded
    @POST("error-log/send")
    suspend fun sendErrorLog(
        @FieldMap params: Map<String, String>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<BaseResponse<Any>>

    /**
     * Fetched with a form POST rather than a GET, and the result is wrapped in BaseResponse.
     */
    @FormUrlEncoded
    @POST("get-masters")
    suspend fun getMasterApi(
        @FieldMap postParams: Map<String, String>,
        @HeaderMap headerParams: Map<String, String>
    ): Response<BaseResponse<GetMastersResponse>>

    /**
     * division_id fills the path; the response maps straight to DivisionId.
     */
    @GET("division-admin-setting/{division_id}/show")
    suspend fun getDivisionsData(
        @Path("division_id") division_id: String,
        @HeaderMap headerParams: Map<String, String>
    ): Response<DivisionId>

}
