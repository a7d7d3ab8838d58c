/*
 * A Gson-read pair of a nullable integer offset and its string value.
 */
package com.torrimex.smartpm.models.response_models

import com.google.gson.annotations.SerializedName

data class Term(
    @SerializedName("offset")
    var offset: Int?,
    @SerializedName("value")
    var value: String?
)
