/*
 * Builds AllNotesSyncAtOnceWorker by combining the Context and WorkerParameters, which are only
 * known when the work runs, with four dependencies drawn from providers: AppDatabase, Repository,
 * DataStoreUtil and AppLogger. The assisted factory implementation calls get, and newInstance is
 * the plain constructor call for callers that already hold every argument.
 */
package com.torrimex.smartpm.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.logging.AppLogger;
import com.torrimex.smartpm.network.Repository;

import javax.inject.Provider;

public final class AllNotesSyncAtOnceWorker_Factory {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppLogger> appLoggerProvider;

  public AllNotesSyncAtOnceWorker_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider, Provider<DataStoreUtil> dataStoreUtilProvider,
      Provider<AppLogger> appLoggerProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  public AllNotesSyncAtOnceWorker get(Context appContext, WorkerParameters workerParams) {
    // Each provider is read once for every worker built, in the constructor's argument order.
    // Whether two workers share a database or repository instance depends on how those providers
    // are scoped.
    return newInstance(appContext, workerParams, appDatabaseProvider.get(), repositoryProvider.get(), dataStoreUtilProvider.get(), appLoggerProvider.get());
  }

  public static AllNotesSyncAtOnceWorker_Factory create(
      Provider<AppDatabase> appDatabaseProvider, Provider<Repository> repositoryProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppLogger> appLoggerProvider) {
    return new AllNotesSyncAtOnceWorker_Factory(appDatabaseProvider, repositoryProvider, dataStoreUtilProvider, appLoggerProvider);
  }

  public static AllNotesSyncAtOnceWorker newInstance(Context appContext,
      WorkerParameters workerParams, AppDatabase appDatabase, Repository repository,
      DataStoreUtil dataStoreUtil, AppLogger appLogger) {
    // The argument order must track the AllNotesSyncAtOnceWorker constructor, so a new dependency
    // there needs matching changes in get, create and the fields.
    return new AllNotesSyncAtOnceWorker(appContext, workerParams, appDatabase, repository, dataStoreUtil, appLogger);
  }
}
