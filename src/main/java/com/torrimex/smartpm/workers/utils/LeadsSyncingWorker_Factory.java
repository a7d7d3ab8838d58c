/*
 * Builds LeadsSyncingWorker objects by combining a Context and WorkerParameters known only at
 * runtime with an AppDatabase, Repository, DataStoreUtil and AppLogger drawn from providers. The
 * static create is how the assisted factory obtains this class, get resolves the providers per
 * call, and newInstance performs the construction so it can also be called with dependencies
 * supplied by hand.
 */
package com.torrimex.smartpm.workers.utils;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.logging.AppLogger;
import com.torrimex.smartpm.network.Repository;

import javax.inject.Provider;

public final class LeadsSyncingWorker_Factory {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppLogger> appLoggerProvider;

  public LeadsSyncingWorker_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider, Provider<DataStoreUtil> dataStoreUtilProvider,
      Provider<AppLogger> appLoggerProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  public LeadsSyncingWorker get(Context context, WorkerParameters workerParams) {
    // The providers are queried on every call, not at construction, so whether separate workers
    // share a database, repository or logger depends on how those bindings are scoped.
    return newInstance(context, workerParams, appDatabaseProvider.get(), repositoryProvider.get(), dataStoreUtilProvider.get(), appLoggerProvider.get());
  }

  public static LeadsSyncingWorker_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider, Provider<DataStoreUtil> dataStoreUtilProvider,
      Provider<AppLogger> appLoggerProvider) {
    return new LeadsSyncingWorker_Factory(appDatabaseProvider, repositoryProvider, dataStoreUtilProvider, appLoggerProvider);
  }

  /**
   * Takes every dependency explicitly and passes them on in the constructor's order, with no null
   * checks made here.
   */
  public static LeadsSyncingWorker newInstance(Context context, WorkerParameters workerParams,
      AppDatabase appDatabase, Repository repository, DataStoreUtil dataStoreUtil,
      AppLogger appLogger) {
    return new LeadsSyncingWorker(context, workerParams, appDatabase, repository, dataStoreUtil, appLogger);
  }
}
