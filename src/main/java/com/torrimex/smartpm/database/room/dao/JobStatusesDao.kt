/*
 * Declares the Room access methods for the JobStatuses table, with suspend writes and Flow reads
 * that emit again after each change.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.JobStatuses
import kotlinx.coroutines.flow.Flow

@Dao
interface JobStatusesDao {
    /**
     * If the key already exists, the existing row is kept and the call returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(job_status: JobStatuses): Long

    @Query("SELECT * FROM JobStatuses WHERE id = :id")
    fun getSingleJobStatusDetails(id: Long): Flow<JobStatuses>

    @Update(entity = JobStatuses::class)
    suspend fun updateJobStatusDetails(job_status: JobStatuses)

    @Query("SELECT * FROM JobStatuses")
    fun getJobStatusDetails(): Flow<List<JobStatuses>>

    /**
     * Deletes only the row whose primary key matches the passed status.
     */
    @Delete
    suspend fun deleteAllJobStatusDetails(job_status: JobStatuses)

    @Query("DELETE FROM JobStatuses WHERE id = :id")
    suspend fun deleteSingleJobStatusDetails(id: Int)
}
