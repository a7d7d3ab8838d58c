/*
 * Declares the Room access methods for the ClientClassifications table: an insert that keeps
 * existing rows, Flow lookups of one row or all rows that emit again after each change, an update
 * by primary key, and two deletes.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.ClientClassifications
import kotlinx.coroutines.flow.Flow

@Dao
interface ClientClassificationsDao {
    /**
     * Returns the new row id, or -1 when a row with the same key already exists and the insert is
     * skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(client_classification: ClientClassifications): Long

    @Query("SELECT * FROM ClientClassifications WHERE id = :id")
    fun getSingleClientClassificationsDetails(id: Long): Flow<ClientClassifications>

    @Update(entity = ClientClassifications::class)
    suspend fun updateClientClassificationsDetails(client_classification: ClientClassifications)

    @Query("SELECT * FROM ClientClassifications")
    fun getClientClassificationsDetails(): Flow<List<ClientClassifications>>

    /**
     * Deletes just the one row whose primary key matches the argument.
     */
    @Delete
    suspend fun deleteAllClientClassificationsDetails(client_classification: ClientClassifications)

    @Query("DELETE FROM ClientClassifications WHERE id = :id")
    suspend fun deleteSingleClientClassificationsDetails(id: Int)
}
