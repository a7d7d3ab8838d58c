/*
 * Carries a user tagged on a job note, with all four fields nullable, and packs it into an Android
 * Parcel; CREATOR rebuilds it through the private constructor.
 */
package com.torrimex.smartpm.models.sub_models

import android.os.Parcel
import android.os.Parcelable

data class TaggedUsers(
    val id: String? = null,
    val username: String? = null,
    val name: String? = null,
    val job_note_id: String? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaggedUsers> = object : Parcelable.Creator<TaggedUsers> {
            override fun createFromParcel(source: Parcel): TaggedUsers = TaggedUsers(source)
            override fun newArray(size: Int): Array<TaggedUsers?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the four strings in the order writeToParcel writes them, so reordering either side
     * swaps fields; null strings stay null.
     */
    private constructor(source: android.os.Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()

    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(username)
        writeString(name)
        writeString(job_note_id)

    }
}
