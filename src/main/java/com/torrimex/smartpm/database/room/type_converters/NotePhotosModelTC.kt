/*
 * Room converter storing a NotePhotosModel list as one JSON array string via Gson.
 */
package com.torrimex.smartpm.database.room.type_converters

import androidx.room.TypeConverter
import com.torrimex.smartpm.models.sub_models.NotePhotosModel
import com.google.gson.Gson

class NotePhotosModelTC {
        @TypeConverter
        fun listToJsonStringNotePhoto(value: List<NotePhotosModel>): String = Gson().toJson(value)

        /**
         * An array class keeps the element type that erasure would drop.
         */
        @TypeConverter
        fun jsonStringToListNotePhoto(value: String) =
            Gson().fromJson(value, Array<NotePhotosModel>::class.java).toList()
}
