/*
 * Produces LogViewerVM objects for Dagger from four providers kept at construction: a LogDao, a
 * RetrofitApi, a DataStoreUtil and an AppLogger. Unlike the other view model factories here, it
 * needs neither an Application nor a SavedStateHandle. get() resolves each provider and hands the
 * four values to the static newInstance, which calls the constructor in the same order. The static
 * create() only forwards to the constructor.
 */
package com.torrimex.smartpm.modules.settings.diagnostics;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.logging.AppLogger;
import com.torrimex.smartpm.logging.LogDao;
import com.torrimex.smartpm.network.RetrofitApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogViewerVM_Factory implements Factory<LogViewerVM> {
  private final Provider<LogDao> logDaoProvider;

  private final Provider<RetrofitApi> retrofitApiProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppLogger> appLoggerProvider;

  public LogViewerVM_Factory(Provider<LogDao> logDaoProvider,
      Provider<RetrofitApi> retrofitApiProvider, Provider<DataStoreUtil> dataStoreUtilProvider,
      Provider<AppLogger> appLoggerProvider) {
    this.logDaoProvider = logDaoProvider;
    this.retrofitApiProvider = retrofitApiProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  /**
   * All four providers are queried anew on each call and a separate LogViewerVM is returned.
   * Nothing is cached in this factory, so any sharing depends on the caller or on the providers.
   */
  @Override
  public LogViewerVM get() {
    return newInstance(logDaoProvider.get(), retrofitApiProvider.get(), dataStoreUtilProvider.get(), appLoggerProvider.get());
  }

  public static LogViewerVM_Factory create(Provider<LogDao> logDaoProvider,
      Provider<RetrofitApi> retrofitApiProvider, Provider<DataStoreUtil> dataStoreUtilProvider,
      Provider<AppLogger> appLoggerProvider) {
    return new LogViewerVM_Factory(logDaoProvider, retrofitApiProvider, dataStoreUtilProvider, appLoggerProvider);
  }

  public static LogViewerVM newInstance(LogDao logDao, RetrofitApi retrofitApi,
      DataStoreUtil dataStoreUtil, AppLogger appLogger) {
    return new LogViewerVM(logDao, retrofitApi, dataStoreUtil, appLogger);
  }
}
