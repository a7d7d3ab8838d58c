package com.torrimex.smartpm.models.sub_models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A photo attached to a note; the note counterpart of unnamed.Photos, with job_note_id in place of
 * event_id. attachment is the file name under the note photo folder. Stored inside
 * NoteModel.photos as JSON text (NotePhotosModelTC). Every field is a nullable String; file_size
 * and is_deleted need parsing before numeric use.
 */
@Parcelize
data class NotePhotosModel(
    var id: String? = null,
    var job_note_id: String? = null,
    var attachment: String? = null,
    var file_size: String? = null,
    var is_deleted: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null
) : Parcelable
