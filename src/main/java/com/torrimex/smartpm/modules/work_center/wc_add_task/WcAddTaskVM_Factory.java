/*
 * Builds WcAddTaskVM objects from six injected providers. The factory is created once with create
 * or its constructor. Each get call then obtains a value from every stored provider and hands them
 * to newInstance, which invokes the WcAddTaskVM constructor. newInstance also accepts values
 * directly, for callers that do not go through providers.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WcAddTaskVM_Factory implements Factory<WcAddTaskVM> {
  /**
   * These fields keep providers, not resolved objects, so dependencies are fetched per get call
   * and not at factory creation.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public WcAddTaskVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  /**
   * The providers are invoked in declaration order, and DataStoreUtil precedes AppDatabase to
   * match the WcAddTaskVM constructor.
   */
  @Override
  public WcAddTaskVM get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get(), repositoryProvider.get(), connectivityObserverProvider.get());
  }

  /**
   * Same result as calling the constructor; nothing is cached, so repeated calls produce separate
   * factories.
   */
  public static WcAddTaskVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new WcAddTaskVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, appDatabaseProvider, repositoryProvider, connectivityObserverProvider);
  }

  /**
   * Each call produces a new WcAddTaskVM from the given arguments, passed unchanged and in order.
   */
  public static WcAddTaskVM newInstance(Application application, SavedStateHandle savedStateHandle,
      DataStoreUtil dataStoreUtil, AppDatabase appDatabase, Repository repository,
      ConnectivityObserver connectivityObserver) {
    return new WcAddTaskVM(application, savedStateHandle, dataStoreUtil, appDatabase, repository, connectivityObserver);
  }
}
