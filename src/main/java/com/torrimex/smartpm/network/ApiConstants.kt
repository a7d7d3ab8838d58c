/*
 * Holds the relative endpoint paths for the backend API as compile-time constants. Each path is
 * resolved against the Retrofit base URL, so none starts with "/": a leading slash would replace
 * the base URL's own path instead of adding to it. Segments in braces are Retrofit path
 * placeholders, and each must be bound by a path parameter of the same name wherever the constant
 * is used.
 */
package com.torrimex.smartpm.network

object ApiConstants {
    const val ERROR_LOG_SEND = "error-log/send"
    const val LOGIN = "user/login"
    const val LOGOUT = "user/logout"
    const val SetFcmToken = "user/set-fcm-token"
    /**
     * With lead_id 7, this resolves to the base URL followed by "lead/7/note/add".
     */
    const val ADD_NOTE_API = "lead/{lead_id}/note/add"
    const val ADD_REPLY_ON_NOTE = "lead/{lead_id}/note/{note_id}/reply"
    const val ADD_CALENDAR_EVENT = "calendar/event/add"
    const val ADD_NEW_LEAD = "lead/add"
    const val ADD_WORK_TASK_API = "task/add"
    const val DELETE_NOTE_API = "lead/{lead_id}/note/{note_id}/delete"
    /**
     * Needs three path values, and their order in the path is lead, then note, then reply.
     */
    const val DELETE_REPLY_ON_NOTE = "lead/{lead_id}/note/{note_id}/reply/{reply_id}/delete"
    const val DELETE_LEAD_DOC = "lead/{lead_id}/document/{doc_id}/delete"
    const val DELETE_PHOTO_API = "lead/{lead_id}/photo/{photo_id}/delete"
    const val DELETE_EVENT = "calendar/event/{event_id}/delete"
    /**
     * This path has no "user/" or "lead/" prefix and no placeholders, so it resolves straight
     * under the base URL.
     */
    const val ALL_NOTES_LIST = "get-timestamp-based-updated-notes-details"
    const val COMPANIES_LIST = "user/companies-list"
    const val COMPANY_LOGIN = "user/company-login"
    const val FORGOT_API = "user/send-reset-password-link"
    const val DIVISION_DETAILS_API =
        "division-admin-setting/{division_id}/show"
    const val GET_CALENDAR_LIST = "calendar/events"
    const val GET_MASTERS = "get-masters"
    const val GET_TEAMS_LIST_API = "teams"
    const val GET_ROLES_LIST_API = "roles"
    const val GET_USERS_LIST_API = "users"
    const val LEADS_LIST = "leads"
    const val UPLOAD_PHOTO_API = "lead/{lead_id}/photos/upload"
    const val NOTES_LIST = "lead/{lead_id}/notes"
    const val lEAD_DOC_LIST = "lead/{lead_id}/documents"
    const val addLeadDoc = "lead/{lead_id}/document/upload"
    const val UPDATE_CALENDAR_EVENT = "calendar/event/{event_id}/update"
    const val WORK_TASK_LIST_API = "tasks"
    const val PHOTOS_LIST = "lead/{lead_id}/photos"
    /**
     * These four task paths differ only in their last segment; the bare "task/{task_id}" has no
     * action segment at all.
     */
    const val UPDATE_WORK_TASK_API = "task/{task_id}/update"
    const val COMPLETE_WORK_TASK_API = "task/{task_id}/complete"
    const val EDIT_WORK_TASK_API = "task/{task_id}"
}
