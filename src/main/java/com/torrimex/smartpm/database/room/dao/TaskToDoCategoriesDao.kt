/*
 * Declares the Room access methods for TaskToDoCategories, which are stored in the
 * PhotoModeltaskstodocategories table; every query here reads or writes that table, even though
 * the method names say EventPreFill.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.TaskToDoCategories
import kotlinx.coroutines.flow.Flow

@Dao
interface TaskToDoCategoriesDao {
    /**
     * If the key already exists, the existing row is kept and the call returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(task_to_do_categories: TaskToDoCategories): Long

    @Query("SELECT * FROM PhotoModeltaskstodocategories WHERE id = :id")
    fun getSingleEventPreFillDetails(id: Long): Flow<TaskToDoCategories>

    @Update(entity = TaskToDoCategories::class)
    suspend fun updateEventPreFillDetails(task_to_do_categories: TaskToDoCategories)

    @Query("SELECT * FROM PhotoModeltaskstodocategories")
    fun getEventPreFillDetails(): Flow<List<TaskToDoCategories>>

    /**
     * Deletes only the row whose primary key matches the argument.
     */
    @Delete
    suspend fun deleteAllEventPreFillDetails(task_to_do_categories: TaskToDoCategories)

    @Query("DELETE FROM PhotoModeltaskstodocategories WHERE id = :id")
    suspend fun deleteSingleEventPreFillDetails(id: Int)

    /**
     * Clears the PhotoModeltaskstodocategories table, not EventPreFill.
     */
    @Query("DELETE FROM PhotoModeltaskstodocategories")
    suspend fun deleteAllEventPreFill()
}
