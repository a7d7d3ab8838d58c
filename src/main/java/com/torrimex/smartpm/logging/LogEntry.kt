package com.torrimex.smartpm.logging

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Represents a single log entry stored in the Room database.
 */
@Entity(tableName = "logs")
data class LogEntry(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestamp: Long,
    val level: String,
    val source: String,
    val message: String,                    // Primary log message
    val stackTrace: String? = null,         // Stack trace, if any
    val breadcrumb: String? = null,         // User action trail
    val screen: String? = null,
    val userId: String? = null,
    val appVersion: String? = null,
    val buildNumber: Int = 0,
    val osVersion: String? = null,
    val deviceModel: String? = null,
    val networkState: String? = null
)
