/*
 * Room database whose single entity is LogEntry, exposing LogDao for access.
 */
package com.torrimex.smartpm.logging

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [LogEntry::class], version = 1, exportSchema = false)
abstract class LogDatabase : RoomDatabase() {
    abstract fun logDao(): LogDao
}
