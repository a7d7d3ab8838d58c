/*
 * Describes one document record in which every field is a nullable string, so flags and sizes
 * arrive as text.
 */
package com.torrimex.smartpm.models.response_models

/**
 * Property names match the JSON keys as they stand, since no SerializedName is given.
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
