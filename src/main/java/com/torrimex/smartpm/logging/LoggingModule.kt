/*
 * Supplies the app-wide Room log database and its DAO through Hilt; the DAO provider receives the
 * singleton database, so every injected DAO comes from that one instance.
 */
package com.torrimex.smartpm.logging

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Hilt module providing singleton instances of the logging database and DAO.
 */
@Module
@InstallIn(SingletonComponent::class)
class LoggingModule {

    @Provides
    @Singleton
    fun provideLogDatabase(@ApplicationContext appContext: Context): LogDatabase {
        // A schema version change with no matching migration drops and recreates the tables, so
        // stored log entries are lost.
        return Room.databaseBuilder(appContext, LogDatabase::class.java, "SmartPmLogDb")
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun provideLogDao(db: LogDatabase): LogDao = db.logDao()
}
