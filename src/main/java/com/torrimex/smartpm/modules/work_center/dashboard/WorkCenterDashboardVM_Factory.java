/*
 * Builds WorkCenterDashboardVM objects from six injected providers. The constructor or create
 * stores the providers, and each get call pulls one value from every provider and forwards them to
 * newInstance, which runs the WorkCenterDashboardVM constructor. Callers that already hold the
 * dependencies can call newInstance directly and bypass the providers.
 */
package com.torrimex.smartpm.modules.work_center.dashboard;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkCenterDashboardVM_Factory implements Factory<WorkCenterDashboardVM> {
  /**
   * Stored as providers so that each get call resolves its dependencies again rather than reusing
   * values captured at construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public WorkCenterDashboardVM_Factory(Provider<Application> applicationProvider,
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
   * Providers are called left to right. Unlike the users factory, DataStoreUtil comes before
   * AppDatabase here, matching this view model's constructor; swapping the two calls would not
   * compile because their types differ.
   */
  @Override
  public WorkCenterDashboardVM get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get(), repositoryProvider.get(), connectivityObserverProvider.get());
  }

  /**
   * Static shortcut for the constructor with no caching; every call yields a new factory.
   */
  public static WorkCenterDashboardVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new WorkCenterDashboardVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, appDatabaseProvider, repositoryProvider, connectivityObserverProvider);
  }

  /**
   * Each call creates a new WorkCenterDashboardVM with the arguments in the order they were
   * received.
   */
  public static WorkCenterDashboardVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil, AppDatabase appDatabase,
      Repository repository, ConnectivityObserver connectivityObserver) {
    return new WorkCenterDashboardVM(application, savedStateHandle, dataStoreUtil, appDatabase, repository, connectivityObserver);
  }
}
