/*
 * Declares the Room access methods for LeadDocItem rows in the LeadDocItemLocal table, with
 * lookups by id or by job, an update of the file path alone, and deletes of one row or all rows.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.room_models.LeadDocItem
import kotlinx.coroutines.flow.Flow

@Dao
interface LeadDocDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(task: LeadDocItem): Long

    @Query("SELECT * FROM LeadDocItemLocal WHERE id = :id")
    fun getSingleLeadDocDetails(id: Long): Flow<LeadDocItem>

    @Query("SELECT * FROM LeadDocItemLocal")
    fun geLeadDocsDetails(): Flow<List<LeadDocItem>>

    @Update(entity = LeadDocItem::class)
    suspend fun updateLeadDocDetails(task: LeadDocItem)

    /**
     * Applies the same job_id filter as getLeadDocItemsByJobId, but binds the job id as a Long
     * instead of a String.
     */
    @Query("SELECT * FROM LeadDocItemLocal WHERE job_id= :job_id")
    fun getDocIdDetailsByLeadID(job_id: Long): Flow<List<LeadDocItem>>

    @Query("SELECT * FROM LeadDocItemLocal WHERE job_id= :jobId")
    fun getLeadDocItemsByJobId(jobId: String): Flow<List<LeadDocItem>>

    /**
     * Changes only the file column of the row with this id and leaves its other columns alone; if
     * no id matches, nothing changes.
     */
    @Query("UPDATE LeadDocItemLocal SET file = :newFilePath WHERE id = :id")
    suspend fun updateLeadDocFilePath(id: String, newFilePath: String)

    /**
     * Deletes only the row whose primary key matches the passed item.
     */
    @Delete
    suspend fun deleteAllLeadDocsDetails(task: LeadDocItem)

    /**
     * Removes every document row in one statement.
     */
    @Query("DELETE FROM LeadDocItemLocal")
    suspend fun deleteAllLeadDocs()

    @Query("DELETE FROM LeadDocItemLocal WHERE id = :id")
    suspend fun deleteSingleLeadDocDetails(id: String)

}
