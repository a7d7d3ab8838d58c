package com.torrimex.smartpm.database.room

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.torrimex.smartpm.models.sub_models.CalendarOptions

/**
 * The types that AppDatabase's entities hold beyond the list converters in type_converters: a
 * user's calendar options as JSON, and a selection state as its Boolean.
 */
class Converters {
    @TypeConverter
    fun calendarOptionsToJson(value: List<CalendarOptions>): String = Gson().toJson(value)

    @TypeConverter
    fun jsonToCalendarOptions(value: String): List<CalendarOptions> =
        Gson().fromJson(value, Array<CalendarOptions>::class.java).toList()

    @TypeConverter
    fun stateToBoolean(value: MutableState<Boolean>): Boolean = value.value

    @TypeConverter
    fun booleanToState(value: Boolean): MutableState<Boolean> = mutableStateOf(value)
}
