/*
 * Declares the Room access methods for the EventStatus table, with suspend writes, Flow reads, and
 * deletes of one row or of the whole table.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.EventStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface EventStatusDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(event_status: EventStatus): Long

    /**
     * Looks the row up by a Long id, while deleteSingleEventStatusDetails takes an Int id.
     */
    @Query("SELECT * FROM EventStatus WHERE id = :id")
    fun getSingleEventStatusDetails(id: Long): Flow<EventStatus>

    @Update(entity = EventStatus::class)
    suspend fun updateEventStatusDetails(event_status: EventStatus)

    @Query("SELECT * FROM EventStatus")
    fun getEventStatusDetails(): Flow<List<EventStatus>>

    @Delete
    suspend fun deleteAllEventStatusDetails(event_status: EventStatus)

    @Query("DELETE FROM EventStatus WHERE id = :id")
    suspend fun deleteSingleEventStatusDetails(id: Int)

    /**
     * Removes all rows at once and needs no entity object.
     */
    @Query("DELETE FROM EventStatus")
    suspend fun deleteAllEventStatus()
}
