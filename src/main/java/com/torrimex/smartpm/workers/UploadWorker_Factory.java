/*
 * Builds UploadWorker by joining the Context and WorkerParameters supplied when work starts with
 * five dependencies taken from providers: AppDatabase, Repository, DataStoreUtil, WorkManager and
 * AppLogger. get pulls each provider once per call and delegates to newInstance. newInstance is a
 * bare constructor call that can be used when every argument is already available.
 */
package com.torrimex.smartpm.workers;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.logging.AppLogger;
import com.torrimex.smartpm.network.Repository;

import javax.inject.Provider;

public final class UploadWorker_Factory {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  /**
   * The WorkManager dependency reaches UploadWorker as its sixth constructor argument, after
   * DataStoreUtil.
   */
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<AppLogger> appLoggerProvider;

  public UploadWorker_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider, Provider<DataStoreUtil> dataStoreUtilProvider,
      Provider<WorkManager> workManagerProvider, Provider<AppLogger> appLoggerProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.workManagerProvider = workManagerProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  public UploadWorker get(Context appContext, WorkerParameters workerParams) {
    // Nothing is cached here: every call builds a new UploadWorker and asks each provider again,
    // so any sharing between workers rests on provider scoping.
    return newInstance(appContext, workerParams, appDatabaseProvider.get(), repositoryProvider.get(), dataStoreUtilProvider.get(), workManagerProvider.get(), appLoggerProvider.get());
  }

  public static UploadWorker_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider, Provider<DataStoreUtil> dataStoreUtilProvider,
      Provider<WorkManager> workManagerProvider, Provider<AppLogger> appLoggerProvider) {
    return new UploadWorker_Factory(appDatabaseProvider, repositoryProvider, dataStoreUtilProvider, workManagerProvider, appLoggerProvider);
  }

  public static UploadWorker newInstance(Context appContext, WorkerParameters workerParams,
      AppDatabase appDatabase, Repository repository, DataStoreUtil dataStoreUtil,
      WorkManager workManager, AppLogger appLogger) {
    // The argument order follows the UploadWorker constructor, so adding or moving a dependency
    // there requires the same change in both get and newInstance here.
    return new UploadWorker(appContext, workerParams, appDatabase, repository, dataStoreUtil, workManager, appLogger);
  }
}
