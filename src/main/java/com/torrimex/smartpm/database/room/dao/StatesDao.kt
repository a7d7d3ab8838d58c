/*
 * Declares the Room access methods for the States table, with suspend writes, Flow reads, and
 * deletes of one row or of all rows.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.States
import kotlinx.coroutines.flow.Flow

@Dao
interface StatesDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(state: States): Long

    @Query("SELECT * FROM States WHERE id = :id")
    fun getSingleStatesDetails(id: Long): Flow<States>

    @Update(entity = States::class)
    suspend fun updateStatesDetails(state: States)

    @Query("SELECT * FROM States")
    fun getStatesDetails(): Flow<List<States>>

    /**
     * Deletes only the row whose primary key matches the passed state.
     */
    @Delete
    suspend fun deleteAllStatesDetails(state: States)

    @Query("DELETE FROM States WHERE id = :id")
    suspend fun deleteSingleStatesDetails(id: Int)

    /**
     * Removes every row in one statement.
     */
    @Query("DELETE FROM States")
    suspend fun deleteAllStates()
}
