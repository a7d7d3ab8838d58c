package com.torrimex.smartpm.utils.internet

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object InternetModule {

    /**
     * Unscoped: every injection gets its own observer, and each observer registers its callback
     * only while its flow is collected.
     */
    @Provides
    fun provideInternetConnectivity(@ApplicationContext context: Context): ConnectivityObserver {
        return NetworkConnectivityObserver(context)
    }
}
