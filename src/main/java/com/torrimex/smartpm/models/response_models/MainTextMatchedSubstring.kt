package com.torrimex.smartpm.models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Same shape as MatchedSubstring, but the span is counted within main_text only.
 */
data class MainTextMatchedSubstring(
    @SerializedName("length")
    var length: Int?,
    @SerializedName("offset")
    var offset: Int?
)
