/*
 * Wraps the document list with a success flag and a message, each of which may be null.
 */
package com.torrimex.smartpm.models.response_models.lead_doc_list_res

data class LeadDocListResponce(
    val success: Boolean?,
    val data: DocData?,
    val message: String?
)
