/*
 * Room converter storing a RepliesModel list as one Gson JSON array text column and reading it
 * back.
 */
package com.torrimex.smartpm.database.room.type_converters

import androidx.room.TypeConverter
import com.torrimex.smartpm.models.sub_models.RepliesModel
import com.google.gson.Gson

class RepliesTC {

        @TypeConverter
        fun listToJsonString(value: List<RepliesModel>): String = Gson().toJson(value)

        /**
         * Returns a read-only List built from the parsed array.
         */
        @TypeConverter
        fun jsonStringToList(value: String) =
            Gson().fromJson(value, Array<RepliesModel>::class.java).toList()
}
