package com.torrimex.smartpm.models.sub_models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One reply under a note. Stored inside NoteModel.replies as JSON text (RepliesTC), so the field
 * names are also the keys of that stored text. Every field defaults to null, allowing
 * RepliesModel() as a placeholder.
 */
@Parcelize
data class RepliesModel(
    var id: String? = null,
    var reply: String? = null,
    var created_at: String? = null,
    var created_user_fullname: String? = null
) : Parcelable
