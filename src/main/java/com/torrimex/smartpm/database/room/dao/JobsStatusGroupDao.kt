/*
 * Declares the Room access methods for the JobsStatusGroup table, with suspend writes, Flow reads,
 * and deletes of one row or of the whole table.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.JobsStatusGroup
import kotlinx.coroutines.flow.Flow

@Dao
interface JobsStatusGroupDao {
    /**
     * If the key already exists, the existing row is kept and the call returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(jobs_status_group: JobsStatusGroup): Long

    @Query("SELECT * FROM JobsStatusGroup WHERE id = :id")
    fun getSingleJobsStatusGroupDetails(id: Long): Flow<JobsStatusGroup>

    @Update(entity = JobsStatusGroup::class)
    suspend fun updateJobsStatusGroupDetails(jobs_status_group: JobsStatusGroup)

    @Query("SELECT * FROM JobsStatusGroup")
    fun getJobsStatusGroupDetails(): Flow<List<JobsStatusGroup>>

    /**
     * Deletes only the one row whose primary key matches the argument.
     */
    @Delete
    suspend fun deleteAllJobsStatusGroupDetails(jobs_status_group: JobsStatusGroup)

    @Query("DELETE FROM JobsStatusGroup WHERE id = :id")
    suspend fun deleteSingleJobsStatusGroupDetails(id: Int)

    /**
     * Empties the table in one statement, with no entity needed.
     */
    @Query("DELETE FROM JobsStatusGroup")
    suspend fun deleteAllJobsStatusGroup()
}
