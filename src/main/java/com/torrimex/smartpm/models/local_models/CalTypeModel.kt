/*
 * Holds a calendar view type code with its display title, and moves both through a Parcel as an
 * int followed by a string, read back in that same order.
 */
package com.torrimex.smartpm.models.local_models

import android.os.Parcel
import android.os.Parcelable

data class CalTypeModel(
    var type :Int=0,
    var title :String
):Parcelable {

    companion object CREATOR : Parcelable.Creator<CalTypeModel> {
        override fun createFromParcel(parcel: Parcel): CalTypeModel {
            return CalTypeModel(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CalTypeModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Codes for the type field; the constructor default of 0 equals CAL_TYPE_DEFAULT.
         */
        var CAL_TYPE_DEFAULT=0
        var CAL_TYPE_3_DAY=1
        var CAL_TYPE_7_DAY=2
        var CAL_TYPE_14_DAY=3
        var CAL_TYPE_TODAY=4
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

}
