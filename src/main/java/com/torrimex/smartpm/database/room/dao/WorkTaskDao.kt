/*
 * Declares the Room access methods for WorkTaskItem rows in the work_task_item_local table, with
 * suspend writes, Flow reads, and deletes of one row or of the whole table.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.WorkTaskItem
import kotlinx.coroutines.flow.Flow

@Dao
interface WorkTaskDao {
    /**
     * If the key already exists, the existing row is kept and the call returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(task: WorkTaskItem): Long

    @Query("SELECT * FROM work_task_item_local WHERE id = :id")
    fun getSingleWorkTaskDetails(id: Long): Flow<WorkTaskItem>

    @Update(entity = WorkTaskItem::class)
    suspend fun updateWorkTaskDetails(task: WorkTaskItem)

    @Query("SELECT * FROM work_task_item_local")
    fun getWorkTaskDetails(): Flow<List<WorkTaskItem>>

    /**
     * Deletes only the row whose primary key matches the passed task.
     */
    @Delete
    suspend fun deleteAllWorkTaskDetails(task: WorkTaskItem)

    /**
     * Empties the table in one statement.
     */
    @Query("DELETE FROM work_task_item_local")
    suspend fun deleteAllWorkTasks()

    @Query("DELETE FROM work_task_item_local WHERE id = :id")
    suspend fun deleteSingleWorkTaskDetails(id: Int)

}
