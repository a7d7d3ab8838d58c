/*
 * Declares the Room access methods for the ClientLabels table, with suspend writes and Flow reads
 * that emit again whenever the table changes.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.ClientLabels
import kotlinx.coroutines.flow.Flow

@Dao
interface ClientLabelDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(client_label: ClientLabels): Long

    @Query("SELECT * FROM ClientLabels WHERE id = :id")
    fun getSingleClientLabelDetails(id: Long): Flow<ClientLabels>

    /**
     * Writes every column of the passed label into the row with the same primary key, and adds no
     * row when none matches.
     */
    @Update(entity = ClientLabels::class)
    suspend fun updateClientLabelDetails(client_label: ClientLabels)

    @Query("SELECT * FROM ClientLabels")
    fun getClientLabelDetails(): Flow<List<ClientLabels>>

    @Delete
    suspend fun deleteAllClientLabelsDetails(client_label: ClientLabels)

    /**
     * Deletes by id alone, so the caller does not need a loaded ClientLabels object.
     */
    @Query("DELETE FROM ClientLabels WHERE id = :id")
    suspend fun deleteSingleClientLabelDetails(id: Int)
}
