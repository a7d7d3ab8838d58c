package com.torrimex.smartpm.models.response_models

/**
 * Every field defaults to null, so a null success is distinct from false.
 */
data class BaseResponse<M>(

    // This is the nullable type M, denoted by M?. It allows the BaseResponse class to be used with different types of data
     val data: M? = null,
     val message: String? = null,
     val success: Boolean? = null,
     val pageCount: Int? = null,
    val total: Int? = null
)
