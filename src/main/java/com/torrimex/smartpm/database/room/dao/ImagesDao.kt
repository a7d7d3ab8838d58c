/*
 * Declares the Room access methods for PhotoModel rows in the PhotoModelLocal table, including
 * lookups by job and a count and a list filtered by the uploaded and queued flags.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.PhotoModel
import kotlinx.coroutines.flow.Flow

@Dao
interface ImagesDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(leads: PhotoModel): Long

    @Query("SELECT * FROM PhotoModelLocal WHERE id = :id")
    fun getSingleImagesIdDetails(id: Long): Flow<PhotoModel>

    @Query("SELECT * FROM PhotoModelLocal")
    fun getAllImagesIdDetails(): Flow<List<PhotoModel>>

    @Update(entity = PhotoModel::class)
    suspend fun updateImagesIdDetails(task: PhotoModel)

    /**
     * Emits an empty list when no row has the given job_id, and emits again after any change to
     * the table.
     */
    @Query("SELECT * FROM PhotoModelLocal WHERE job_id= :job_id")
    fun getImagesIdDetailsByLeadID(job_id: String): Flow<List<PhotoModel>>

    /**
     * Room binds the Boolean as 1 or 0, so passing false counts the rows with uploaded = 0;
     * COUNT(*) gives 0 rather than no row when nothing matches. This call runs on the calling
     * thread.
     */
    @Query("SELECT COUNT(*) FROM PhotoModelLocal WHERE uploaded= :uploaded")
    fun getUnUploadedImagesCount(uploaded: Boolean): Int?

    @Query("SELECT * FROM PhotoModelLocal WHERE queued= :queued")
    fun getUnQueuedImages(queued: Boolean): List<PhotoModel>

    @Query("DELETE FROM PhotoModelLocal WHERE id = :id")
    suspend fun deleteSingleImagesIdDetails(id: String)

    /**
     * This call is not suspend, so it deletes every row on the calling thread, which Room rejects
     * on the main thread unless the database allows main-thread queries.
     */
    @Query("DELETE FROM PhotoModelLocal")
    fun nukeTable()
}
