/*
 * Groups an album name with its list of ImageModel items and parcels them by hand. The list is
 * written as a presence flag, then a count, then each image's own parcel form. Reading walks the
 * same sequence and rebuilds each image with the creator that parcelableCreator finds for
 * ImageModel.
 */
package com.torrimex.smartpm.models.local_models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class GalleryAlbumData(
    var name :String="",
    var imagesList : List<ImageModel> ?=ArrayList()
):Parcelable {

    companion object CREATOR : Parcelable.Creator<GalleryAlbumData> {
        override fun createFromParcel(parcel: Parcel): GalleryAlbumData {
            val name = parcel.readString()!!
            // A zero flag marks a null list; otherwise the size and the items follow
            val imagesList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // For example, an album of 3 images is written as 1, then 3, then three image
                // records; reading presizes the list to 3 and loops for i = 0, 1 and 2.
                val list = ArrayList<ImageModel>(size)
                for (i in 0 until size) {
                    list.add(parcelableCreator<ImageModel>().createFromParcel(parcel))
                }
                list
            }
            return GalleryAlbumData(
                name,
                imagesList
            )
        }

        override fun newArray(size: Int): Array<GalleryAlbumData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The property is copied into a local so that the null check smart-casts; a var property
        // cannot be smart-cast directly.
        val imagesList = this.imagesList
        if (imagesList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imagesList.size)
            // Each item is written without a type tag, which matches the reader calling
            // ImageModel's creator directly.
            imagesList.forEach{it.writeToParcel(parcel, flags)}
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
