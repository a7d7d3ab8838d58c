/*
 * Declares the Room access methods for NoteModel rows in the NotesId table, with reads of one
 * note, of all notes, or of the notes for one job.
 */
package com.torrimex.smartpm.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrimex.smartpm.models.sub_models.NoteModel
import kotlinx.coroutines.flow.Flow

@Dao
interface NotesDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertToRoomDatabase(note: NoteModel): Long

    @Query("SELECT * FROM NotesId WHERE id = :id")
    fun getSingleNotesDetails(id: Long): Flow<NoteModel>

    @Update(entity = NoteModel::class)
    suspend fun updateNotesDetails(note: NoteModel)

    @Query("SELECT * FROM NotesId")
    fun getAllNotesDetails(): Flow<List<NoteModel>>

    /**
     * Returns only the notes whose job_id equals the given id, and emits again after any change to
     * NotesId.
     */
    @Query("SELECT * FROM NotesId WHERE job_id= :id")
    fun getNotesDetails(id: Long): Flow<List<NoteModel>>

    @Delete
    suspend fun deleteAllNotesDetails(note: NoteModel)

    /**
     * Takes the id as a String, while getSingleNotesDetails takes a Long.
     */
    @Query("DELETE FROM NotesId WHERE id = :id")
    suspend fun deleteSingleNotesDetails(id: String)
}
