/*
 * Room converter turning a TaggedUsers list into one JSON array string with Gson, and parsing that
 * string back into a list.
 */
package com.torrimex.smartpm.database.room.type_converters

import androidx.room.TypeConverter
import com.torrimex.smartpm.models.sub_models.TaggedUsers
import com.google.gson.Gson

class TaggedUsersTC {

        @TypeConverter
        fun listToJsonString(value: List<TaggedUsers>): String = Gson().toJson(value)

        @TypeConverter
        fun jsonStringToList(value: String) =
            Gson().fromJson(value, Array<TaggedUsers>::class.java).toList()
}
