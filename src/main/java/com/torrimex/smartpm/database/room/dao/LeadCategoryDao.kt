/*
 * Declares the Room access methods for the LeadCategories table, with suspend writes and Flow
 * reads that emit again whenever the table changes.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.LeadCategories
import kotlinx.coroutines.flow.Flow

@Dao
interface LeadCategoryDao {
    /**
     * If the key already exists, the existing row is kept and the call returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(lead_categorie: LeadCategories): Long

    @Query("SELECT * FROM LeadCategories WHERE id = :id")
    fun getSingleLeadCategoryDetails(id: Long): Flow<LeadCategories>

    @Update(entity = LeadCategories::class)
    suspend fun updateLeadCategoryDetails(lead_categorie: LeadCategories)

    @Query("SELECT * FROM LeadCategories")
    fun getLeadCategoryDetails(): Flow<List<LeadCategories>>

    /**
     * Deletes only the row that matches the passed category's primary key.
     */
    @Delete
    suspend fun deleteAllLeadCategoriesDetails(lead_categorie: LeadCategories)

    @Query("DELETE FROM LeadCategories WHERE id = :id")
    suspend fun deleteSingleLeadCategoryDetails(id: Int)
}
