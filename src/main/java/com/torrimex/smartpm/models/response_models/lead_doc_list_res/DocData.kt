/*
 * Carries the list of document items for a lead; items may be null as well as empty.
 */
package com.torrimex.smartpm.models.response_models.lead_doc_list_res

data class DocData(
    val items: List<DocItem>?
)
