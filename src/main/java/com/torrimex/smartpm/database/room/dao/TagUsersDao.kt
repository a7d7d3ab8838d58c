/*
 * Declares the Room access methods for the TagUsers table; the rows can be read only by id or
 * filtered by type.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.TagUser
import kotlinx.coroutines.flow.Flow

@Dao
interface TagUsersDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(tag_user: TagUser): Long

    @Query("SELECT * FROM TagUsers WHERE id = :id")
    fun getSingleTagUsersDetails(id: Long): Flow<TagUser>

    @Update(entity = TagUser::class)
    suspend fun updateTagUsersDetails(tag_user: TagUser)

    /**
     * Emits only the users whose type equals the argument exactly, or an empty list if none match,
     * and emits again after each change to the table.
     */
    @Query("SELECT * FROM TagUsers WHERE type =:type")
    fun getTagUsersByType(type: String): Flow<List<TagUser>>

    @Delete
    suspend fun deleteAllTagUsersDetails(tag_user: TagUser)

    /**
     * Deletes by id alone, so the caller does not need a loaded TagUser object.
     */
    @Query("DELETE FROM TagUsers WHERE id = :id")
    suspend fun deleteSingleTagUsersDetails(id: Int)
}
