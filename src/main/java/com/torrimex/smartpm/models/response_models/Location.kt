/*
 * Holds latitude and longitude that Gson reads from "lat" and "lng"; a missing key leaves its
 * field null.
 */
package com.torrimex.smartpm.models.response_models

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("lat")
    var lat: Double?,
    @SerializedName("lng")
    var lng: Double?
)
