package com.zalrorel.mvvmdemo.database.datastore

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.torrimex.smartpm.database.datastore.DataStoreKeys

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DataStoreModule {

    /**
     * Hands out the process-wide "SmartPm" DataStore declared in DataStoreKeys, so there is never a
     * second DataStore on the same file.
     */
    @Provides
    @Singleton
    fun getDataStore(@ApplicationContext context: Context): DataStore<Preferences> {
        return with(DataStoreKeys) { context.dataStore }
    }
}
