/*
 * Declares the Room access methods for the CalendarEventsLocal table: suspend calls insert, update
 * or delete rows, and the Flow queries emit again whenever the table changes, so observers see
 * every write without polling.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB
import kotlinx.coroutines.flow.Flow

@Dao
interface CalendarEventsDao {
    /**
     * If a row with the same key already exists it is left unchanged, and the call returns -1
     * instead of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(task: CalendarEventsLocalDB): Long

    @Query("SELECT * FROM CalendarEventsLocal WHERE id = :id")
    fun getSingleCalendarEventsDetails(id: Long): Flow<CalendarEventsLocalDB>

    @Update(entity = CalendarEventsLocalDB::class)
    suspend fun updateCalendarEventsDetails(task: CalendarEventsLocalDB)

    @Query("SELECT * FROM CalendarEventsLocal")
    fun geCalendarEventsDetails(): Flow<List<CalendarEventsLocalDB>>

    /**
     * Returns the same rows that geCalendarEventsDetails streams, but as a single snapshot taken
     * when the call runs.
     */
    @Query("SELECT * FROM CalendarEventsLocal")
    suspend fun getAllCalendarEvents(): List<CalendarEventsLocalDB>

    @Query("SELECT * FROM CalendarEventsLocal WHERE job_id= :id")
    fun getCalendarEventsIdDetailsByLeadID(id: Long): Flow<List<CalendarEventsLocalDB>>

    /**
     * Applies the same job_id filter as getCalendarEventsIdDetailsByLeadID, but binds the job id
     * as a String rather than a Long.
     */
    @Query("SELECT * FROM CalendarEventsLocal WHERE job_id= :id")
    fun getCalendarEventsByJobId(id: String): Flow<List<CalendarEventsLocalDB>>

    /**
     * Deletes only the row whose primary key matches the passed event.
     */
    @Delete
    suspend fun deleteAllCalendarEventsDetails(task: CalendarEventsLocalDB)

    @Query("DELETE FROM CalendarEventsLocal WHERE id = :id")
    suspend fun deleteSingleCalendarEventsDetails(id: String)

    @Query("DELETE FROM CalendarEventsLocal")
    suspend fun deleteAllCalendarEvents()
}
