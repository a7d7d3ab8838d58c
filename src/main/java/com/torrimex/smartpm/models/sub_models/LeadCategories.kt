/*
 * Stores one lead category as a row in the Room table "LeadCategories", keyed by its string id,
 * and is Parcelable so it can be passed between Android components.
 */
package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "LeadCategories")
data class LeadCategories(
    @PrimaryKey
    val id:String = "",
    val name:String? = null,
    val is_deleted:String? = null,
    val created_at:String? = null,
    val updated_at:String? = null
):Parcelable
