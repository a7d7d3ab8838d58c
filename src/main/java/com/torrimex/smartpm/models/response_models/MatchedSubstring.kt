package com.torrimex.smartpm.models.response_models

import com.google.gson.annotations.SerializedName

/**
 * A span of the description that matched the input: offset is where it starts, length how many
 * characters it covers. Absent keys stay null.
 */
data class MatchedSubstring(
    @SerializedName("length")
    var length: Int?,
    @SerializedName("offset")
    var offset: Int?
)
