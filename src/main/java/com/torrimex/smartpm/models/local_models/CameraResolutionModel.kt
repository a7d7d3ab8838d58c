/*
 * Describes one selectable camera resolution, with a title, a selected flag, width and height, and
 * flattens these four fields into a Parcel.
 */
package com.torrimex.smartpm.models.local_models

import android.os.Parcel
import android.os.Parcelable

data class CameraResolutionModel(
    val title:String="",
    val selected:Boolean=false,
    val width :Int=0,
    val height :Int=0
):Parcelable {

    companion object CREATOR : Parcelable.Creator<CameraResolutionModel> {
        /**
         * Reads in the exact order writeToParcel writes: title, selected flag, width, height.
         * Changing either order without the other would shift every field.
         */
        override fun createFromParcel(parcel: Parcel): CameraResolutionModel {
            return CameraResolutionModel(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CameraResolutionModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The flag is stored as 1 or 0, and reading treats any non-zero int as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

}
