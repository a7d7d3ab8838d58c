package com.torrimex.smartpm.models.sub_models

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of the users, roles or teams list. The taggable item itself is content, which is what
 * gets stored in the TagUsers table. A missing "content" key keeps the empty TagUser default.
 *
 * The Parcelable code is written out rather than generated with @Parcelize: TagListResponse calls
 * TagUserModel.CREATOR from Kotlin, and a Parcelize-generated CREATOR is not visible to Kotlin
 * source.
 */
data class TagUserModel(
    val content: TagUser = TagUser()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagUserModel> = object : Parcelable.Creator<TagUserModel> {
            override fun createFromParcel(source: Parcel): TagUserModel = TagUserModel(source)
            override fun newArray(size: Int): Array<TagUserModel?> = arrayOfNulls(size)
        }
    }

    /**
     * content is read with TagUser's own CREATOR, mirroring writeToParcel, which hands the parcel
     * to TagUser.writeToParcel.
     */
    private constructor(source: Parcel) : this(
        TagUser.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        content.writeToParcel(dest, flags)
    }
}
