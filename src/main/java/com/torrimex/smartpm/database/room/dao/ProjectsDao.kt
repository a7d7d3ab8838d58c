/*
 * Declares the Room access methods for the Projects table, with suspend writes, Flow reads, and
 * deletes of one row or of the whole table.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.Projects
import kotlinx.coroutines.flow.Flow

@Dao
interface ProjectsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(projects: Projects): Long

    @Query("SELECT * FROM Projects WHERE id = :id")
    fun getSingleProjectsDetails(id: Long): Flow<Projects>

    @Update(entity = Projects::class)
    suspend fun updateProjectsDetails(projects: Projects)

    @Query("SELECT * FROM Projects")
    fun getProjectsDetails(): Flow<List<Projects>>

    /**
     * Deletes only the row whose primary key matches the argument.
     */
    @Delete
    suspend fun deleteAllProjectsDetails(projects: Projects)

    @Query("DELETE FROM Projects WHERE id = :id")
    suspend fun deleteSingleProjectsDetails(id: Int)

    /**
     * Despite its name, this method deletes every row of the Projects table.
     */
    @Query("DELETE FROM Projects")
    suspend fun deleteAllEventPreFill()
}
