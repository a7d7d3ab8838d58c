/*
 * Wraps a nullable list of Companies under a companies field.
 */
package com.torrimex.smartpm.models.response_models

data class CompaniesData(val companies: List<Companies>?)
