/*
 * Parcels a list of notes by hand: the writer emits the item count, then each NoteModel's own
 * data, and the creator reads the count back and rebuilds that many notes in order.
 */
package com.torrimex.smartpm.models.response_models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.torrimex.smartpm.models.sub_models.NoteModel

data class GetNotesResponse(
    val items: ArrayList<NoteModel> = arrayListOf()
): Parcelable {

    /**
     * An empty list writes only 0, so createFromParcel reads no items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<GetNotesResponse> {

        override fun createFromParcel(parcel: Parcel): GetNotesResponse {
            val count = parcel.readInt()
            val list = ArrayList<NoteModel>(count)
            for (i in 0 until count) {
                // This must consume exactly what NoteModel.writeToParcel wrote, or every later
                // item misaligns.
                list.add(parcelableCreator<NoteModel>().createFromParcel(parcel))
            }
            return GetNotesResponse(list)
        }

        override fun newArray(size: Int): Array<GetNotesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
