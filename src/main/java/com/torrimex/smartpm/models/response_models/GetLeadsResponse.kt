/*
 * Holds one page of leads with its paging counts and converts it to and from a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order: item list,
 * current_page_records, current_page, total_records, total_pages. The list and each nullable Int
 * are preceded by an int flag, 0 for null and 1 for present, so that null survives the round trip.
 */
package com.torrimex.smartpm.models.response_models

import android.os.Parcel
import android.os.Parcelable
import com.torrimex.smartpm.models.sub_models.LeadModel

data class GetLeadsResponse(
     val items: ArrayList<LeadModel>? = ArrayList(),
     val current_page_records: Int? = null,
     val current_page: String? = null,
     val total_records: Int? = null,
     val total_pages: Int? = null
) : Parcelable 
{
    constructor(parcel: Parcel) : this(
        // presence flag, then the item count, then each item
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<LeadModel>(size).apply {
                // Each item is rebuilt by LeadModel's CREATOR, which matches the
                // item.writeToParcel call used when writing.
                repeat(size) { add(LeadModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a list of two leads writes 1, then 2, then the fields of both leads, while
        // a null list writes only 0.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (current_page_records == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(current_page_records)
        }
        // current_page is a String, so writeString records its null itself and no flag is needed.
        parcel.writeString(current_page)
        if (total_records == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_records)
        }
        if (total_pages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_pages)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetLeadsResponse> {
        override fun createFromParcel(parcel: Parcel): GetLeadsResponse {
            return GetLeadsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetLeadsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
