/*
 * Holds a main and a secondary text that Gson reads from JSON, plus a list of
 * MainTextMatchedSubstring entries for the main text.
 */
package com.torrimex.smartpm.models.response_models

import com.google.gson.annotations.SerializedName

data class StructuredFormatting(
    @SerializedName("main_text")
    var mainText: String?,
    @SerializedName("main_text_matched_substrings")
    var mainTextMatchedSubstrings: List<MainTextMatchedSubstring>?,
    @SerializedName("secondary_text")
    var secondaryText: String?
)
