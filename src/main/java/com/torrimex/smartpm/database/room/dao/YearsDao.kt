/*
 * Declares the Room access methods for YearItem rows, each looked up and deleted by its year
 * column instead of an id.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.local_models.YearItem
import kotlinx.coroutines.flow.Flow

@Dao
interface YearsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(year: YearItem): Long

    @Query("SELECT * FROM YearItem WHERE year = :year")
    fun getSingleYearDetails(year: Long): Flow<YearItem>

    /**
     * Reads only the year column of each row and runs on the calling thread.
     */
    @Query("SELECT year FROM YearItem")
    fun getYearDetails(): List<YearItem>

    /**
     * This is the blocking form of getSingleYearDetails and returns one row directly instead of a
     * Flow.
     */
    @Query("SELECT * FROM YearItem WHERE year = :year")
    fun getSingleYearItem(year: Long): YearItem

    @Update(entity = YearItem::class)
    suspend fun updateYearDetails(year: YearItem)

    @Delete
    suspend fun deleteAllYearsDetails(year: YearItem)

    /**
     * Takes the year as an Int, while the lookups take a Long.
     */
    @Query("DELETE FROM YearItem WHERE year = :year")
    suspend fun deleteSingleYearDetails(year: Int)
}
