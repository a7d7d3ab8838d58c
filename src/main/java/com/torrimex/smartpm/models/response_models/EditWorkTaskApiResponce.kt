/*
 * Describes the JSON reply to a work-task edit so that Gson can build it by reflection. The outer
 * class carries the success flag, the message and the task record, and the nested Data class holds
 * the task's fields. Each property is matched to its JSON key by @SerializedName, not by its
 * Kotlin name. Every property is nullable because Gson leaves any key missing from the reply as
 * null.
 */
package com.torrimex.smartpm.models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Callers should check success before reading data. All three properties are nullable, so a reply
 * without one of these keys gives null rather than an error, and a false or null success may come
 * with a null data. Renaming a Kotlin property does not affect parsing, but changing a
 * SerializedName value stops that key from matching and silently leaves the field null.
 */
data class EditWorkTaskApiResponce(
    @SerializedName("data")
    var `data`: Data?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("success")
    var success: Boolean?
) {
    data class Data(
        @SerializedName("address_option")
        var addressOption: Any?,
        @SerializedName("all_day_event")
        var allDayEvent: String?,
        @SerializedName("amount")
        var amount: String?,
        @SerializedName("assigned_to")
        var assignedTo: String?,
        @SerializedName("assigned_user_fullname")
        var assignedUserFullname: String?,
        @SerializedName("calendar_option")
        var calendarOption: String?,
        @SerializedName("calendar_option_name")
        var calendarOptionName: Any?,
        @SerializedName("category_id")
        var categoryId: Any?,
        @SerializedName("category_name")
        var categoryName: Any?,
        @SerializedName("client_id")
        var clientId: Any?,
        @SerializedName("close_at")
        var closeAt: String?,
        @SerializedName("created_at")
        var createdAt: String?,
        @SerializedName("created_by")
        var createdBy: String?,
        @SerializedName("created_user_fullname")
        var createdUserFullname: String?,
        @SerializedName("description")
        var description: String?,
        @SerializedName("division_id")
        var divisionId: Any?,
        @SerializedName("end_date")
        var endDate: String?,
        @SerializedName("end_time")
        var endTime: Any?,
        @SerializedName("first_notification")
        var firstNotification: String?,
        @SerializedName("group_id")
        var groupId: String?,
        @SerializedName("group_name")
        var groupName: String?,
        @SerializedName("id")
        var id: String?,
        @SerializedName("is_deleted")
        var isDeleted: String?,
        @SerializedName("jobs_latitude")
        var jobsLatitude: Any?,
        @SerializedName("jobs_longitude")
        var jobsLongitude: Any?,
        @SerializedName("label")
        var label: Any?,
        @SerializedName("latitude")
        var latitude: String?,
        @SerializedName("level")
        var level: String?,
        @SerializedName("location")
        var location: String?,
        @SerializedName("longitude")
        var longitude: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("project")
        var project: Any?,
        @SerializedName("project_id")
        var projectId: Any?,
        @SerializedName("resource_type")
        var resourceType: String?,
        @SerializedName("resource_user_id")
        var resourceUserId: Any?,
        @SerializedName("resource_vendor_id")
        var resourceVendorId: String?,
        @SerializedName("second_notification")
        var secondNotification: String?,
        @SerializedName("short_name")
        var shortName: String?,
        @SerializedName("start_date")
        var startDate: String?,
        @SerializedName("start_time")
        var startTime: Any?,
        @SerializedName("status")
        var status: String?,
        @SerializedName("status_name")
        var statusName: String?,
        @SerializedName("tag_client_name")
        var tagClientName: Any?,
        @SerializedName("updated_at")
        var updatedAt: String?,
        @SerializedName("user_full_name")
        var userFullName: Any?,
        @SerializedName("vendor_id")
        var vendorId: Any?,
        @SerializedName("vendor_name")
        var vendorName: Any?,
        @SerializedName("vendors_latitude")
        var vendorsLatitude: Any?,
        @SerializedName("vendors_longitude")
        var vendorsLongitude: Any?,
        @SerializedName("year")
        var year: String?
    )
}
