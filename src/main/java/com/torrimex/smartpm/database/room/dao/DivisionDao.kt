/*
 * Declares the Room access methods for DivisionId entities, which are stored in the DivisionIds
 * table, with suspend writes and Flow reads.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.DivisionId
import kotlinx.coroutines.flow.Flow

@Dao
interface DivisionDao {
    /**
     * If the key already exists, the existing row is kept and the call returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(division: DivisionId): Long

    @Query("SELECT * FROM DivisionIds WHERE id = :id")
    fun getSingleDivisionIdDetails(id: Long): Flow<DivisionId>

    @Update(entity = DivisionId::class)
    suspend fun updateDivisionIdDetails(division: DivisionId)

    @Query("SELECT * FROM DivisionIds")
    fun getDivisionIdDetails(): Flow<List<DivisionId>>

    /**
     * Deletes only the row that matches the passed division's primary key.
     */
    @Delete
    suspend fun deleteAllDivisionIdsDetails(division: DivisionId)

    @Query("DELETE FROM DivisionIds WHERE id = :id")
    suspend fun deleteSingleDivisionIdDetails(id: Int)
}
