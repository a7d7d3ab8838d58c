package com.torrimex.smartpm.models.response_models

import com.google.gson.annotations.SerializedName

/**
 * The two corners of the recommended viewport. Both corners have the same lat/lng shape, so both
 * use Southwest. Nothing reads the viewport yet.
 */
data class Viewport(
    @SerializedName("northeast")
    var northeast: Southwest?,
    @SerializedName("southwest")
    var southwest: Southwest?
)
