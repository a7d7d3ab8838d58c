/*
 * Builds CalendarHomeVM instances for dependency injection from six providers: the application,
 * saved state handle, data store utility, Room database, repository and connectivity observer.
 * Each get() call resolves every provider and passes the values to the CalendarHomeVM constructor
 * through newInstance. The static create method wraps the constructor, so a caller needs to supply
 * only the providers.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarHomeVM_Factory implements Factory<CalendarHomeVM> {
  /**
   * The providers are kept exactly as passed and are read only in get(); the factory holds no
   * other state.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  /**
   * Nothing is validated here; a null provider surfaces only when get() calls it.
   */
  public CalendarHomeVM_Factory(Provider<Application> applicationProvider,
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

  @Override
  public CalendarHomeVM get() {
    // Returns a new CalendarHomeVM on every call. The arguments follow the constructor order,
    // AppDatabase before Repository, which is the reverse of the vendor list factory.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get(), repositoryProvider.get(), connectivityObserverProvider.get());
  }

  public static CalendarHomeVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new CalendarHomeVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, appDatabaseProvider, repositoryProvider, connectivityObserverProvider);
  }

  /**
   * Lets a caller that already holds concrete dependencies build a CalendarHomeVM without any
   * providers.
   */
  public static CalendarHomeVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil, AppDatabase appDatabase,
      Repository repository, ConnectivityObserver connectivityObserver) {
    return new CalendarHomeVM(application, savedStateHandle, dataStoreUtil, appDatabase, repository, connectivityObserver);
  }
}
