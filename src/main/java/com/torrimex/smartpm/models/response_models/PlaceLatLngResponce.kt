package com.torrimex.smartpm.models.response_models

import com.google.gson.annotations.SerializedName

/**
 * Place details reply. Callers read result only when status is "OK"; any other status, or a
 * missing key, leaves result null.
 */
data class PlaceLatLngResponce(
    @SerializedName("result")
    var result: Result? = null,
    @SerializedName("status")
    var status: String? = null
)
