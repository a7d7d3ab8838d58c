/*
 * Wraps one nullable id field, an empty string by default.
 */
package com.torrimex.smartpm.models.response_models

data class DeletePhotoResp(
    val id: String?="",
)
