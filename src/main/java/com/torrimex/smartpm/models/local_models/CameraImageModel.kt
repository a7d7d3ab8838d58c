/*
 * Pairs a camera bitmap with its rotation in degrees and carries both through a Parcel, the
 * rotation first and then the bitmap as a nested Parcelable.
 */
package com.torrimex.smartpm.models.local_models

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class CameraImageModel(
    val rotationDegrees :Int=0,
    val bitmap : Bitmap ?=null
):Parcelable {

    companion object CREATOR : Parcelable.Creator<CameraImageModel> {
        override fun createFromParcel(parcel: Parcel): CameraImageModel {
            return CameraImageModel(
                parcel.readInt(),
                parcel.readParcelable<Bitmap?>(CameraImageModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CameraImageModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rotationDegrees)
        // writeParcelable records a null marker when bitmap is null, and readParcelable then
        // yields null, so the field stays nullable after unparcelling.
        parcel.writeParcelable(bitmap, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

}
