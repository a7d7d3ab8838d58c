/*
 * Holds one prediction entry that Gson reads from JSON. Each @SerializedName maps a snake_case key
 * onto a camelCase property.
 */
package com.torrimex.smartpm.models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class Prediction(
    @SerializedName("description")
    var description: String?,
    @SerializedName("matched_substrings")
    var matchedSubstrings: List<MatchedSubstring>?,
    @SerializedName("place_id")
    var placeId: String?,
    @SerializedName("reference")
    var reference: String?,
    @SerializedName("structured_formatting")
    var structuredFormatting: StructuredFormatting?,
    @SerializedName("terms")
    var terms: List<Term>?,
    @SerializedName("types")
    var types: List<String>?
)
