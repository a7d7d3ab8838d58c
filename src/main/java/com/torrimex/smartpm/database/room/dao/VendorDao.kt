/*
 * Declares the Room access methods for Vendor rows in the Vendors table, with suspend writes, Flow
 * reads, and deletes of one row or of all rows.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.Vendor
import kotlinx.coroutines.flow.Flow

@Dao
interface VendorDao {
    /**
     * If the key already exists, the existing row is kept and the call returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(vendor: Vendor): Long

    @Query("SELECT * FROM Vendors WHERE id = :id")
    fun getSingleVendorDetails(id: Long): Flow<Vendor>

    @Update(entity = Vendor::class)
    suspend fun updateVendorDetails(vendor: Vendor)

    @Query("SELECT * FROM Vendors")
    fun getVendorsDetails(): Flow<List<Vendor>>

    /**
     * Deletes only the row that matches the passed vendor's primary key.
     */
    @Delete
    suspend fun deleteAllVendorsDetails(vendor: Vendor)

    @Query("DELETE FROM Vendors WHERE id = :id")
    suspend fun deleteSingleVendorDetails(id: Int)

    /**
     * Removes every vendor row in one statement.
     */
    @Query("DELETE FROM Vendors")
    suspend fun deleteAllVendors()
}
