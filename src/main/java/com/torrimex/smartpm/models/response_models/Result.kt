/*
 * Holds one result entry that Gson reads from JSON: a nested Geometry plus three nullable text
 * fields.
 */
package com.torrimex.smartpm.models.response_models

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("geometry")
    var geometry: Geometry?,
    @SerializedName("icon_background_color")
    var iconBackgroundColor: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("vicinity")
    var vicinity: String?
)
