/*
 * Builds AppointmentsVM objects for Dagger. The factory keeps six Providers from construction, and
 * each get() call draws one value from every provider and passes them in a fixed order to
 * newInstance, which calls the view model constructor. Use create to wire the factory, or
 * newInstance when the caller already holds resolved dependencies. The factory holds no other
 * state, so whether two view models share a database or repository depends only on how each
 * Provider is scoped.
 */
package com.torrimex.smartpm.modules.calendar;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentsVM_Factory implements Factory<AppointmentsVM> {
  /**
   * Providers are stored instead of resolved values, so each dependency is looked up only when a
   * view model is actually requested.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  /**
   * Only stores the providers and resolves nothing here, so a provider that fails does so on the
   * first get() call, not at construction.
   */
  public AppointmentsVM_Factory(Provider<Application> applicationProvider,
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
   * Calls get() on each provider in argument order, from application to connectivity observer, so
   * any side effects of those providers happen in that order on every call; each call yields a new
   * AppointmentsVM.
   */
  @Override
  public AppointmentsVM get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get(), repositoryProvider.get(), connectivityObserverProvider.get());
  }

  /**
   * Static wiring entry point that wraps the six providers in a new factory without checking them,
   * so a null provider shows up only when get() dereferences it.
   */
  public static AppointmentsVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new AppointmentsVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, appDatabaseProvider, repositoryProvider, connectivityObserverProvider);
  }

  /**
   * Passes already resolved values straight to the constructor; the order here, data store before
   * database and repository, must match AppointmentsVM's constructor.
   */
  public static AppointmentsVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil, AppDatabase appDatabase,
      Repository repository, ConnectivityObserver connectivityObserver) {
    return new AppointmentsVM(application, savedStateHandle, dataStoreUtil, appDatabase, repository, connectivityObserver);
  }
}
