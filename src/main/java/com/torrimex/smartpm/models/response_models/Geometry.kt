/*
 * Gson maps the JSON keys location and viewport onto these nullable fields.
 */
package com.torrimex.smartpm.models.response_models

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("location")
    var location: Location?,
    @SerializedName("viewport")
    var viewport: Viewport?
)
