/*
 * Declares the Room access methods for the CalendarOptions table, pairing suspend writes with Flow
 * reads that emit again on every change to the table.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import kotlinx.coroutines.flow.Flow

@Dao
interface CalendarOptionsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(calendar_options: CalendarOptions): Long

    @Query("SELECT * FROM CalendarOptions WHERE id = :id")
    fun getSingleCalendarOptionsDetails(id: Long): Flow<CalendarOptions>

    /**
     * Takes a whole list and updates, in one transaction, the row that shares each element's
     * primary key; elements with no matching row change nothing.
     */
    @Update(entity = CalendarOptions::class)
    suspend fun updateCalendarOptionsDetails(calendar_options: List<CalendarOptions>)

    /**
     * This method is neither suspend nor a Flow, so it queries on the calling thread, and Room
     * rejects that on the main thread unless the database allows main-thread queries.
     */
    @Query("SELECT * FROM CalendarOptions")
    fun getCalendarOptionsList(): List<CalendarOptions>

    @Query("SELECT * FROM CalendarOptions")
    fun getCalendarOptionsDetails(): Flow<List<CalendarOptions>>

    @Delete
    suspend fun deleteAllCalendarOptionsDetails(calendar_options: CalendarOptions)

    @Query("DELETE FROM CalendarOptions WHERE id = :id")
    suspend fun deleteSingleCalendarOptionsDetails(id: Int)
}
