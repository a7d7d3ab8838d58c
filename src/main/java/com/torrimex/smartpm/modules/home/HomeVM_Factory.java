/*
 * Constructs a HomeVM from six dependencies, each held as a javax.inject Provider: the
 * application, saved state handle, repository, data store utility, database and connectivity
 * observer. get() pulls one value from every provider and forwards them to the static newInstance,
 * which calls the HomeVM constructor. Callers that already hold the values can call newInstance
 * directly.
 */
package com.torrimex.smartpm.modules.home;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeVM_Factory implements Factory<HomeVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Here the repository comes third, ahead of the data store and database, unlike in the
   * preview-event factory. The constructor, create(), get() and newInstance all keep this order.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public HomeVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Repository> repositoryProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  @Override
  public HomeVM get() {
    // The providers are called left to right on each get(), so every call builds a separate
    // HomeVM.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), repositoryProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get(), connectivityObserverProvider.get());
  }

  public static HomeVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Repository> repositoryProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new HomeVM_Factory(applicationProvider, savedStateHandleProvider, repositoryProvider, dataStoreUtilProvider, appDatabaseProvider, connectivityObserverProvider);
  }

  public static HomeVM newInstance(Application application, SavedStateHandle savedStateHandle,
      Repository repository, DataStoreUtil dataStoreUtil, AppDatabase appDatabase,
      ConnectivityObserver connectivityObserver) {
    // The order must follow the HomeVM constructor; because all six types differ, a mismatch fails
    // to compile.
    return new HomeVM(application, savedStateHandle, repository, dataStoreUtil, appDatabase, connectivityObserver);
  }
}
