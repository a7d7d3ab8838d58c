/*
 * Holds the reference data that Gson fills in from one JSON object: users, lead and job
 * categories, statuses, client labels and sources, divisions, calendar options, vendors, event
 * presets and projects. Each property is a mutable list of a sub-model, except states, which stays
 * a nullable raw JsonObject so its keys are read at runtime rather than mapped to a type.
 */
package com.torrimex.smartpm.models.response_models

import com.torrimex.smartpm.models.sub_models.CalendarOptions
import com.torrimex.smartpm.models.sub_models.ClientClassifications
import com.torrimex.smartpm.models.sub_models.ClientLabels
import com.torrimex.smartpm.models.sub_models.ClientLeadSource
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.EventPreFill
import com.torrimex.smartpm.models.sub_models.EventStatus
import com.torrimex.smartpm.models.sub_models.JobStatuses
import com.torrimex.smartpm.models.sub_models.JobTypes
import com.torrimex.smartpm.models.sub_models.JobsStatusGroup
import com.torrimex.smartpm.models.sub_models.LeadCategories
import com.torrimex.smartpm.models.sub_models.Projects
import com.torrimex.smartpm.models.sub_models.TaskToDoCategories
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.models.sub_models.Vendor
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class GetMastersResponse(
    @SerializedName("users") var users : ArrayList<User> = arrayListOf(),
    @SerializedName("lead-categories") var lead_categories : ArrayList<LeadCategories> = arrayListOf(),
    @SerializedName("job-types") var job_types : ArrayList<JobTypes> = arrayListOf(),
    @SerializedName("client-labels") var client_labels : ArrayList<ClientLabels> = arrayListOf(),
    @SerializedName("client-classifications") var client_classifications : ArrayList<ClientClassifications> = arrayListOf(),
    @SerializedName("job-statuses") var job_statuses : ArrayList<JobStatuses> = arrayListOf(),
    @SerializedName("states") var states : JsonObject? = JsonObject(),
    @SerializedName("client-lead-source") var client_lead_source : ArrayList<ClientLeadSource> = arrayListOf(),
    @SerializedName("task_to_do_categories") var task_to_do_categories : ArrayList<TaskToDoCategories> = arrayListOf(),
    @SerializedName("division-id") var division_id : ArrayList<DivisionId> = arrayListOf(),
    @SerializedName("calendar_options") var calendar_options: ArrayList<CalendarOptions> = arrayListOf(),
    @SerializedName("vendors") var vendors: ArrayList<Vendor> = arrayListOf(),
    @SerializedName("event_pre_fill") var eventPreFill: ArrayList<EventPreFill> = arrayListOf(),
    @SerializedName("event_status") var eventStatus: ArrayList<EventStatus> = arrayListOf(),
    @SerializedName("jobs-status-group") var jobsStatusGroup: ArrayList<JobsStatusGroup> = arrayListOf(),
    @SerializedName("projects") var projects: ArrayList<Projects> = arrayListOf()
)
