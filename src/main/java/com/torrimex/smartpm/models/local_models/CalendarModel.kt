/*
 * Describes one calendar day with an isCurrentDay marker, which defaults to -2, and the full date,
 * plus a list of that day's events held only in memory. Parcelling writes the marker and then the
 * date, so an instance rebuilt from a Parcel starts with an empty event list.
 */
package com.torrimex.smartpm.models.local_models

import android.os.Parcel
import android.os.Parcelable
import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB
import java.util.Date

data class CalendarModel(
    var isCurrentDay :Int=-2,
    val completeDate :Date ?=null
):Parcelable {

    /** The events of this day, filled by GridCalendarVM.getLocalList; not parcelled. */
    val eventList: ArrayList<CalendarEventsLocalDB> = arrayListOf()

    companion object CREATOR : Parcelable.Creator<CalendarModel> {
        override fun createFromParcel(parcel: Parcel): CalendarModel {
            return CalendarModel(
                parcel.readInt(),
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<CalendarModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isCurrentDay)
        // writeSerializable accepts null and readSerializable returns null for it, so a missing
        // date comes back as null.
        parcel.writeSerializable(completeDate)
    }

    override fun describeContents(): Int {
        return 0
    }

}
