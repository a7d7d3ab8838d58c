/*
 * Declares the Room access methods for LeadModel rows in the LeadsModel table, with a single
 * insert that keeps existing rows, a bulk insert that overwrites them, Flow reads and a per-year
 * count.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.LeadModel
import kotlinx.coroutines.flow.Flow

@Dao
interface LeadsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(lead: LeadModel): Long

    /**
     * Unlike insertToRoomDatabase, a row that conflicts with an incoming lead is replaced by it
     * rather than kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(leads: MutableList<LeadModel>)

    @Query("SELECT * FROM LeadsModel WHERE id = :id")
    fun getSingleLeadsDetails(id: Long): Flow<LeadModel>

    @Update(entity = LeadModel::class)
    suspend fun updateLeadsDetails(lead: LeadModel)

    @Query("SELECT * FROM LeadsModel")
    fun getLeadsDetails(): Flow<List<LeadModel>>

    @Delete
    suspend fun deleteAllLeadsDetails(lead: LeadModel)

    @Query("DELETE FROM LeadsModel WHERE id = :id")
    suspend fun deleteSingleLeadsDetails(id: Int)

    /**
     * Counts the rows whose estimated_date contains the year anywhere, so "2023" matches
     * "2023-05-01". A null year makes the pattern NULL in SQLite, so the count is 0.
     */
    @Query("SELECT COUNT(*) FROM LeadsModel WHERE estimated_date LIKE '%' || :year || '%'")
    fun getLeadCountForYear(year: String?): Flow<Int>
}
