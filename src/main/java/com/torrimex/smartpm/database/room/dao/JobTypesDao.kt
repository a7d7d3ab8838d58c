/*
 * Declares the Room access methods for the JobTypes table, with suspend writes and Flow reads that
 * emit again after each change.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.JobTypes
import kotlinx.coroutines.flow.Flow

@Dao
interface JobTypesDao {
    /**
     * If a conflict occurs, the existing row stays and the call returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(job_type: JobTypes): Long

    @Query("SELECT * FROM JobTypes WHERE id = :id")
    fun getSingleJobTypesDetails(id: Long): Flow<JobTypes>

    @Update(entity = JobTypes::class)
    suspend fun updateJobTypesDetails(job_type: JobTypes)

    @Query("SELECT * FROM JobTypes")
    fun getJobTypesDetails(): Flow<List<JobTypes>>

    /**
     * Deletes only the row matching the argument's primary key.
     */
    @Delete
    suspend fun deleteAllJobTypesDetails(job_type: JobTypes)

    @Query("DELETE FROM JobTypes WHERE id = :id")
    suspend fun deleteSingleJobTypesDetails(id: Int)
}
