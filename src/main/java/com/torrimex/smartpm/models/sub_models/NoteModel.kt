/*
 * Holds one note as a Room row in the "NotesId" table, keyed by id, with its tagged users,
 * replies, recipient ids and photos kept as list fields.
 */
package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so an empty instance can be built and filled in later; deletedFromWeb
 * starts as true.
 */
@Parcelize
@Entity(tableName = "NotesId")
data class NoteModel(
    @PrimaryKey
    var id: String = "",
    var job_id: String?=null,
    var note: String?=null,
    var locked: String?=null,
    var created_by: String?=null,
    var created_at: String?=null,
    var updated_at: String?=null,
    var deleted: String?=null,
    var created_user_fullname: String?=null,
    var last_reply_created_at: String?=null,
    var tagged_users: List<TaggedUsers> = emptyList(),
    var replies: List<RepliesModel> = emptyList(),
    var to_users: List<String> = emptyList(),
    var photos: List<NotePhotosModel> = emptyList(),
    var deletedFromWeb:Boolean = true
    ) : Parcelable
