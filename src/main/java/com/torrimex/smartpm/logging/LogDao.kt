/*
 * Room DAO over the logs table that inserts entries, reads the newest rows by timestamp as a
 * one-shot list or an observable Flow, caps the table size, and clears or counts rows.
 */
package com.torrimex.smartpm.logging

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface LogDao {

    /**
     * REPLACE overwrites a row whose primary key already exists; the returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: LogEntry): Long

    @Query("SELECT * FROM logs ORDER BY timestamp DESC LIMIT :limit")
    suspend fun getRecent(limit: Int = 300): List<LogEntry>

    @Query("SELECT * FROM logs ORDER BY timestamp DESC LIMIT :limit")
    fun observeRecent(limit: Int = 200): Flow<List<LogEntry>>

    /** Keep only the newest [keep] rows, delete the rest. */
    @Query("DELETE FROM logs WHERE id NOT IN (SELECT id FROM logs ORDER BY timestamp DESC LIMIT :keep)")
    suspend fun trimTo(keep: Int)

    @Query("DELETE FROM logs")
    suspend fun clear()

    @Query("SELECT COUNT(*) FROM logs")
    suspend fun count(): Int
}
