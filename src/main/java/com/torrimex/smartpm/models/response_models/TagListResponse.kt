/*
 * Moves three optional TagUserModel lists (users, roles, teams) through Android Parcels.
 * writeToParcel writes them in a fixed order through writeModels, and CREATOR reads them back in
 * the same order through readModels, so both sides must change together. Each item uses
 * TagUserModel's own parcel write and its CREATOR.
 */
package com.torrimex.smartpm.models.response_models

import android.os.Parcel
import android.os.Parcelable
import com.torrimex.smartpm.models.sub_models.TagUserModel
import java.util.ArrayList

data class TagListResponse(
    val users: ArrayList<TagUserModel>? = null,
    val roles: ArrayList<TagUserModel>? = null,
    val teams: ArrayList<TagUserModel>? = null
): Parcelable{

    /**
     * The order users, roles, teams must match the argument order in createFromParcel, or the
     * lists land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeModels(parcel, users, flags)
        writeModels(parcel, roles, flags)
        writeModels(parcel, teams, flags)
    }

    // A leading 0 marks a null list; otherwise 1, the size, then each item.
    private fun writeModels(parcel: Parcel, models: ArrayList<TagUserModel>?, flags: Int) {
        if (models == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(models.size)
            for (model in models) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagListResponse> {
        /**
         * Kotlin evaluates these arguments left to right, so the three reads consume the parcel in
         * the order the writes produced.
         */
        override fun createFromParcel(parcel: Parcel): TagListResponse {
            return TagListResponse(
                readModels(parcel),
                readModels(parcel),
                readModels(parcel)
            )
        }

        private fun readModels(parcel: Parcel): ArrayList<TagUserModel>? {
            // A 0 flag means null. An empty list still writes 1 and then size 0, so it reads back
            // as an empty list, not as null.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val models = ArrayList<TagUserModel>(size)
            for (i in 0 until size) {
                models.add(TagUserModel.CREATOR.createFromParcel(parcel))
            }
            return models
        }

        override fun newArray(size: Int): Array<TagListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
