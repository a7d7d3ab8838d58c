package com.torrimex.smartpm.models.response_models

import com.torrimex.smartpm.models.sub_models.WorkTaskItem
import com.google.gson.annotations.SerializedName

/**
 * The tasks endpoint returns only the Data part; CommonApi.GetWorkTaskListApi wraps it here with
 * success = true, so data, message and success follow the same layout as the other responses.
 * Every field defaults to null, so WorkTaskListResponce() and Data() build empty instances.
 */
data class WorkTaskListResponce(
    @SerializedName("data")
    var `data`: Data? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("success")
    var success: Boolean? = null
) {
    /**
     * The body of GET tasks for one year. A missing "tasks" key stays null, not an empty list.
     */
    data class Data(
        @SerializedName("tasks")
        var tasks: ArrayList<WorkTaskItem>? = null
    )
}
