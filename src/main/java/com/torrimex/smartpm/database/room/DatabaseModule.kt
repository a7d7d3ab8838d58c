/*
 * Hilt module that supplies one AppDatabase for the whole app, built from the application context
 * so it outlives any Activity.
 */
package com.torrimex.smartpm.database.room

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Singleton
    @Provides
    fun provideAppDatabase(
        @ApplicationContext appContext: Context
    ): AppDatabase {
        // The file name "SmartPmDatabase" identifies the on-disk database; changing it opens a
        // new, empty file.
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            "SmartPmDatabase"
        ).build()
    }
}
