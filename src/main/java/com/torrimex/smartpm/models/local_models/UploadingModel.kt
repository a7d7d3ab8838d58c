/*
 * Pairs a title with a mutable flag marking the upload as completed.
 */
package com.torrimex.smartpm.models.local_models

data class UploadingModel(
    val title: String = "",
    var isUploadCompleted : Boolean = false
)
