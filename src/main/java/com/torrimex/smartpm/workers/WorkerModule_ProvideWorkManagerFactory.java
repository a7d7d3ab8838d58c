/*
 * Provides WorkManager to Dagger by passing the application Context from the held provider to
 * WorkerModule.INSTANCE.provideWorkManager. checkNotNullFromProvides turns a null result into an
 * immediate exception, so a WorkManager obtained through this path is never null.
 */
package com.torrimex.smartpm.workers;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> appContextProvider;

  public WorkerModule_ProvideWorkManagerFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WorkManager get() {
    // Every get reads the Context and calls the module method again, because this class keeps no
    // cached WorkManager.
    return provideWorkManager(appContextProvider.get());
  }

  public static WorkerModule_ProvideWorkManagerFactory create(
      Provider<Context> appContextProvider) {
    return new WorkerModule_ProvideWorkManagerFactory(appContextProvider);
  }

  public static WorkManager provideWorkManager(Context appContext) {
    return Preconditions.checkNotNullFromProvides(WorkerModule.INSTANCE.provideWorkManager(appContext));
  }
}
