/*
 * Top-level response pairing a success flag and a message with a DocData payload.
 */
package com.torrimex.smartpm.models.response_models

data class LeadDocListResponce(
    val success: Boolean?,
    val data: DocData?,
    val message: String?
)
