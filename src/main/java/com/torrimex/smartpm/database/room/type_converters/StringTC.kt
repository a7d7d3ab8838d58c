/*
 * Room converter saving a list of strings as a single Gson JSON array string, e.g. ["a","b"], and
 * parsing it back.
 */
package com.torrimex.smartpm.database.room.type_converters

import androidx.room.TypeConverter
import com.google.gson.Gson

class StringTC {

        @TypeConverter
        fun listToJsonString(value: List<String>): String = Gson().toJson(value)

        @TypeConverter
        fun jsonStringToList(value: String) =
            Gson().fromJson(value, Array<String>::class.java).toList()
}
