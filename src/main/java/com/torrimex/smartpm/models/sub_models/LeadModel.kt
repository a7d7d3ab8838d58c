/*
 * Declares the lead as a Room row and as a hand-written Parcelable whose write side and read side
 * must match field for field. writeToParcel writes the 31 String properties in constructor order
 * and then two ints. The private constructor reads them back in that same order. Adding, removing
 * or reordering a property means changing both lists together, or every later field is read into
 * the wrong slot.
 */
package com.torrimex.smartpm.models.sub_models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A lead (client or job) as the leads list returns it, kept in LeadsModel for offline use.
 * Parcelable by hand because GetLeadsResponse reads items through LeadModel.CREATOR.
 */
@Entity(tableName = "LeadsModel")
data class LeadModel(
    @PrimaryKey
    var id: String = "",
    var company: String? = null,
    var firstname: String? = null,
    var lastname: String? = null,
    var email: String? = null,
    var cell_phone: String? = null,
    var work_phone: String? = null,
    var ext: String? = null,
    var location: String? = null,
    var address: String? = null,
    var address_2: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zip: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var status: String? = null,
    var status_name: String? = null,
    var jobs_status_group_id: String? = null,
    var division_id: String? = null,
    var year: String? = null,
    var lead_source: String? = null,
    var category_id: String? = null,
    var job_type: String? = null,
    var classification_id: String? = null,
    var label_id: String? = null,
    var sales_rep_id: String? = null,
    var estimated_date: String? = null,
    var project_manager: String? = null,
    var team: String? = null,
    var created_at: String? = null,
    var menu_count: Int = 0,
    var is_selected: Boolean = false
) : Parcelable {

    /**
     * A null id read back becomes the empty string, so the primary key stays non-null, while the
     * other 30 strings keep null. The last readInt maps 0 to false and any other value to true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(
            id, company, firstname, lastname, email, cell_phone, work_phone, ext, location, address,
            address_2, city, state, zip, latitude, longitude, status, status_name,
            jobs_status_group_id, division_id, year, lead_source, category_id, job_type,
            classification_id, label_id, sales_rep_id, estimated_date, project_manager, team,
            created_at
        ).forEach { parcel.writeString(it) }
        // Both trailing values are written as ints. is_selected goes out as 1 or 0, so true writes
        // 1, and the reader turns that back into true.
        parcel.writeInt(menu_count)
        parcel.writeInt(if (is_selected) 1 else 0)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadModel> = object : Parcelable.Creator<LeadModel> {
            override fun createFromParcel(source: Parcel): LeadModel = LeadModel(source)
            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<LeadModel?> = arrayOfNulls(size)
        }
    }
}
