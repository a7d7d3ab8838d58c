/*
 * Carries a success flag, a CompaniesData payload and a message, all nullable.
 */
package com.torrimex.smartpm.models.response_models

data class CompaniesList(
    val success: Boolean?,
    val data: CompaniesData?,
    val message: String?
)
