/*
 * Builds WorkManager during app startup so that workers get their dependencies from Hilt. create
 * asks the singleton Hilt component for a HiltWorkerFactory through the nested entry point
 * interface, puts that factory into a WorkManager configuration, initializes WorkManager with it
 * and returns the resulting instance.
 */
package com.torrimex.smartpm.workers.utils

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class CustomWorkManagerInitializer : Initializer<WorkManager> {
    override fun create(context: Context): WorkManager {
        val appContext = context.applicationContext
        val workerFactory = getWorkerFactory(appContext)
        val configuration = Configuration.Builder()
            .setWorkerFactory(
                workerFactory
            )
            .build()
        // WorkManager can be initialized only once per process, so getInstance on the next line
        // returns the instance configured here.
        WorkManager.initialize(context, configuration)
        return WorkManager.getInstance(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // An empty list means no other startup initializer has to run before this one.
        return ArrayList()
    }

    private fun getWorkerFactory(appContext: Context): HiltWorkerFactory {
        // Hilt entry points are read from the application component, so the application context is
        // passed rather than the incoming context.
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            appContext,
            WorkManagerInitializerEntryPoint::class.java
        )
        return hiltEntryPoint.hiltWorkerFactory()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkManagerInitializerEntryPoint {
        fun hiltWorkerFactory(): HiltWorkerFactory
    }
}
