/*
 * Stores a year as the primary key of the YearItem Room table, with a nullable selection flag. The
 * year is written to a Parcel as an int followed by a string, and the Parcel constructor reads
 * them back in that order.
 */
package com.torrimex.smartpm.models.local_models

import androidx.room.Entity
import androidx.room.PrimaryKey

import android.os.Parcel
import android.os.Parcelable

@Entity(tableName = "YearItem")
data class YearItem(
    var selected: Boolean? = false,
    @PrimaryKey
    var year: String = ""
) : Parcelable 
{
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null selection is written as 0, so it is read back as false, not null.
        parcel.writeInt(if (selected == true) 1 else 0)
        parcel.writeString(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YearItem> {
        override fun createFromParcel(parcel: Parcel): YearItem {
            return YearItem(parcel)
        }

        override fun newArray(size: Int): Array<YearItem?> {
            return arrayOfNulls(size)
        }
    }
}
