/*
 * Room access to the User table. An insert replaces any row with the same key. The two reads are
 * Flows that emit again when the table changes. The writes are suspend functions.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.User
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToRoomDatabase(user: User): Long

    @Query("SELECT * FROM User")
    fun getUserDetails(): Flow<List<User>>

    @Query("SELECT * FROM User WHERE id = :id")
    fun getSingleUserDetails(id: Long): Flow<User>

    @Update(entity = User::class)
    suspend fun updateUser(user: User)

    @Query("DELETE FROM User")
    suspend fun deleteAllUsers()
}
