/*
 * Declares the Room access methods for the EventPreFill table, with suspend writes, Flow reads and
 * both per-row and whole-table deletes.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.EventPreFill
import kotlinx.coroutines.flow.Flow

@Dao
interface EventPreFillDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(event_pre_fill: EventPreFill): Long

    @Query("SELECT * FROM EventPreFill WHERE id = :id")
    fun getSingleEventPreFillDetails(id: Long): Flow<EventPreFill>

    @Update(entity = EventPreFill::class)
    suspend fun updateEventPreFillDetails(event_pre_fill: EventPreFill)

    @Query("SELECT * FROM EventPreFill")
    fun getEventPreFillDetails(): Flow<List<EventPreFill>>

    /**
     * Deletes only the row whose primary key matches the argument.
     */
    @Delete
    suspend fun deleteAllEventPreFillDetails(event_pre_fill: EventPreFill)

    @Query("DELETE FROM EventPreFill WHERE id = :id")
    suspend fun deleteSingleEventPreFillDetails(id: Int)

    /**
     * Clears every row in one statement, whereas deleteAllEventPreFillDetails removes only the row
     * it is given.
     */
    @Query("DELETE FROM EventPreFill")
    suspend fun deleteAllEventPreFill()
}
