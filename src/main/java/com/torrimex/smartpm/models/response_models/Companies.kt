/*
 * Holds a company's name, code and URL, each of which may be null.
 */
package com.torrimex.smartpm.models.response_models

data class Companies(
    val company_name: String?,
    val company_code: String?,
    val url: String?
)
