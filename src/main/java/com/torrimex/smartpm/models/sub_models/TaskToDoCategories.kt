/*
 * Stores one task to-do category as a Room row in the PhotoModeltaskstodocategories table keyed by
 * id, and packs it into an Android Parcel that CREATOR turns back into an object through the
 * private constructor.
 */
package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

import android.os.Parcel
import android.os.Parcelable

@Entity(tableName = "PhotoModeltaskstodocategories")
data class TaskToDoCategories (

    @PrimaryKey

    val id: String= "",
    val name: String? = null,
    val is_deleted: String? = null,
    val created_at: String? = null,
    val updated_at: String?=null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskToDoCategories> = object : Parcelable.Creator<TaskToDoCategories> {
            override fun createFromParcel(source: Parcel): TaskToDoCategories = TaskToDoCategories(source)
            override fun newArray(size: Int): Array<TaskToDoCategories?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the five strings in the order writeToParcel writes them; only id, the non-null primary
     * key, falls back to an empty string when null is read.
     */
    private constructor(source: android.os.Parcel) : this(
        source.readString() ?: "",
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()

    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(is_deleted)
        writeString(created_at)
        writeString(updated_at)

    }
}
