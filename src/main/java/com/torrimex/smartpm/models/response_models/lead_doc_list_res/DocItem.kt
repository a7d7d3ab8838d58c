/*
 * Describes one document entry, with every field, flags and sizes included, held as a nullable
 * String.
 */
package com.torrimex.smartpm.models.response_models.lead_doc_list_res

/**
 * Matches LeadDocItem's columns, except that it has no filePath and its id may be null.
 */
data class DocItem(
    val id: String?,
    val job_id: String?,
    val name: String?,
    val doc_name: String?,
    val file_size: String?,
    val short_name: String?,
    val created_by: String?,
    val mobile_visibility: String?,
    val is_shared: String?,
    val viewed_in_client_portal: String?,
    val entry_date: String?,
    val is_active: String?
)
