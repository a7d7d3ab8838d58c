/*
 * Creates Repository objects from five dependencies: an Android Context, the RetrofitApi service,
 * DataStoreUtil, WorkManager and AppLogger. The constructor and create only store the providers.
 * get fetches one value from each provider in that fixed order and passes them to newInstance,
 * which calls the Repository constructor. There is no not-null check on the result, because a
 * constructor call cannot return null.
 */
package com.torrimex.smartpm.network;

import android.content.Context;

import androidx.work.WorkManager;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.logging.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
  private final Provider<Context> mContextProvider;

  private final Provider<RetrofitApi> retrofitApiProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<AppLogger> appLoggerProvider;

  public Repository_Factory(Provider<Context> mContextProvider,
      Provider<RetrofitApi> retrofitApiProvider, Provider<DataStoreUtil> dataStoreUtilProvider,
      Provider<WorkManager> workManagerProvider, Provider<AppLogger> appLoggerProvider) {
    this.mContextProvider = mContextProvider;
    this.retrofitApiProvider = retrofitApiProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.workManagerProvider = workManagerProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  /**
   * Every call constructs a new Repository. Single-instance behavior, if wanted, has to come from
   * whatever holds this factory, not from this class.
   */
  @Override
  public Repository get() {
    return newInstance(mContextProvider.get(), retrofitApiProvider.get(), dataStoreUtilProvider.get(), workManagerProvider.get(), appLoggerProvider.get());
  }

  /**
   * Equivalent to the constructor. It gives wiring code a static way to obtain the factory.
   */
  public static Repository_Factory create(Provider<Context> mContextProvider,
      Provider<RetrofitApi> retrofitApiProvider, Provider<DataStoreUtil> dataStoreUtilProvider,
      Provider<WorkManager> workManagerProvider, Provider<AppLogger> appLoggerProvider) {
    return new Repository_Factory(mContextProvider, retrofitApiProvider, dataStoreUtilProvider, workManagerProvider, appLoggerProvider);
  }

  /**
   * Static path that skips the providers entirely, for callers already holding all five objects.
   * The arguments are passed to the constructor unchanged and without null checks.
   */
  public static Repository newInstance(Context mContext, RetrofitApi retrofitApi,
      DataStoreUtil dataStoreUtil, WorkManager workManager, AppLogger appLogger) {
    return new Repository(mContext, retrofitApi, dataStoreUtil, workManager, appLogger);
  }
}
