/*
 * Stores one taggable user as a Room row in the TagUsers table keyed by id, and packs it into an
 * Android Parcel. CREATOR rebuilds objects through the private Parcel constructor, which must read
 * fields in the same order writeToParcel writes them.
 */
package com.torrimex.smartpm.models.sub_models

import androidx.room.Entity
import androidx.room.PrimaryKey

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Entity(tableName = "TagUsers")
data class TagUser(
    var value : String = "",
    var title : String ?= null,
    @PrimaryKey
    var id : String = "",
    var type : String ?= null,
    var prefix : String ?= null,
    var editable : Boolean ?= null,
    var is_selected : MutableState<Boolean> =mutableStateOf(false)

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagUser> = object : Parcelable.Creator<TagUser> {
            override fun createFromParcel(source: Parcel): TagUser = TagUser(source)
            override fun newArray(size: Int): Array<TagUser?> = arrayOfNulls(size)
        }
    }

    /**
     * A null value or id becomes an empty string; editable reads a presence int first, 0 giving
     * null, otherwise a second int where nonzero means true.
     */
    private constructor(source: android.os.Parcel) : this(
        source.readString() ?: "",
        source.readString(),
        source.readString() ?:"",
        source.readString(),
        source.readString(),
        ({ source.readInt().takeIf { it != 0 } == null }.let { if (it()) null else source.readInt().let { it != 0 } }) ,
        source.readValue(TagUser::class.java.classLoader) as MutableState<Boolean>
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = with(dest) {
        writeString(value)
        writeString(title)
        writeString(id)
        writeString(type)
        writeString(prefix)
        // Example: editable false writes 1 then 0.
        writeInt(if (editable == null) 0 else 1)
        editable?.let { writeInt(if (it) 1 else 0) }
        writeValue(is_selected)
    }
}
