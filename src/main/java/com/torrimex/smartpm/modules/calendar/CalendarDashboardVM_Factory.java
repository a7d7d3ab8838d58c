/*
 * Builds CalendarDashboardVM objects for Dagger. The factory holds six Providers, and each get()
 * call draws one value from every provider and hands them to newInstance, which calls the
 * constructor. Unlike the other calendar view model factories, its parameter order puts the
 * repository before the data store and the database. Use create to wire the factory, or
 * newInstance when the caller already holds the resolved values. The factory keeps no other state,
 * so whether instances share dependencies depends only on how each Provider is scoped.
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

public final class CalendarDashboardVM_Factory implements Factory<CalendarDashboardVM> {
  /**
   * Providers are stored instead of values, so each dependency is resolved lazily each time a view
   * model is requested.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  /**
   * Only assigns the fields and resolves nothing, so a failing provider surfaces on the first
   * get() call, not here.
   */
  public CalendarDashboardVM_Factory(Provider<Application> applicationProvider,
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

  /**
   * Resolves the providers in argument order, from application, saved state and repository to
   * connectivity observer, on every call, producing a new CalendarDashboardVM each time.
   */
  @Override
  public CalendarDashboardVM get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), repositoryProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get(), connectivityObserverProvider.get());
  }

  /**
   * Static wiring entry point that creates a new factory around the six providers without checking
   * them; a null provider fails only when get() dereferences it.
   */
  public static CalendarDashboardVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Repository> repositoryProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new CalendarDashboardVM_Factory(applicationProvider, savedStateHandleProvider, repositoryProvider, dataStoreUtilProvider, appDatabaseProvider, connectivityObserverProvider);
  }

  /**
   * Constructs directly from resolved values; the order here, repository then data store then
   * database, must match CalendarDashboardVM's constructor.
   */
  public static CalendarDashboardVM newInstance(Application application,
      SavedStateHandle savedStateHandle, Repository repository, DataStoreUtil dataStoreUtil,
      AppDatabase appDatabase, ConnectivityObserver connectivityObserver) {
    return new CalendarDashboardVM(application, savedStateHandle, repository, dataStoreUtil, appDatabase, connectivityObserver);
  }
}
