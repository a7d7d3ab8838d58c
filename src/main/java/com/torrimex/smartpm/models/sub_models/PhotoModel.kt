package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A lead photo: a server photo (imagePath) or one taken here and queued for upload (path,
 * localUrl), keyed by id in PhotoModelLocal.
 */
@Entity(tableName = "PhotoModelLocal")
data class PhotoModel(
    @PrimaryKey
    var id: String = "",
    var uuid: String? = null,
    var job_id: String? = null,
    var id_lead: String? = null,
    var name: String? = null,
    var path: String? = null,
    var localUrl: String? = null,
    var imagePath: String? = null,
    var created_at: String? = null,
    var group_id: String? = null,
    var image_company_code: String? = null,
    var uploaded: Boolean = false,
    var queued: Boolean? = null,
    var deletedFromWeb: Boolean = false,
    var is_selected: Boolean = false
)
