/*
 * Declares the Room access methods for the ClientLeadSource table, with suspend writes and Flow
 * reads that Room re-runs after each change.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.ClientLeadSource
import kotlinx.coroutines.flow.Flow

@Dao
interface ClientLeadSourceDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(client_lead_source: ClientLeadSource): Long

    /**
     * Room tracks changes per table, so this Flow emits again after any write to ClientLeadSource,
     * not only after a write to this row.
     */
    @Query("SELECT * FROM ClientLeadSource WHERE id = :id")
    fun getSingleClientLeadSourceDetails(id: Long): Flow<ClientLeadSource>

    @Update(entity = ClientLeadSource::class)
    suspend fun updateClientLeadSourceDetails(client_lead_source: ClientLeadSource)

    @Query("SELECT * FROM ClientLeadSource")
    fun getClientLeadSourceDetails(): Flow<List<ClientLeadSource>>

    /**
     * Deletes only the row whose primary key matches the passed lead source.
     */
    @Delete
    suspend fun deleteAllClientLeadSourcesDetails(client_lead_source: ClientLeadSource)

    @Query("DELETE FROM ClientLeadSource WHERE id = :id")
    suspend fun deleteSingleClientLeadSourceDetails(id: Int)
}
