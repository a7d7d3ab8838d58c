/*
 * Holds the nullable list of document items found under LeadDocListResponce's data field.
 */
package com.torrimex.smartpm.models.response_models

data class DocData(
    val items: List<DocItem>?
)
