package com.torrimex.smartpm.models.response_models

import com.torrimex.smartpm.models.sub_models.PhotoModel

/**
 * Body of the photo upload call: the stored photo records. One file is sent per call, and
 * UploadWorker reads the first item only. A missing "items" key keeps the empty default, but an
 * explicit JSON null still yields null.
 */
data class UploadPhotoResp(
    val items: ArrayList<PhotoModel> = arrayListOf(),
)
