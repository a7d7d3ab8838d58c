/*
 * Builds EventListVM instances for dependency injection from five providers: the application,
 * saved state handle, data store utility, Room database and repository. Unlike the other two
 * calendar factories, it takes no connectivity observer. Each get() call resolves all five
 * providers and passes them through newInstance to the EventListVM constructor. create wraps the
 * constructor.
 */
package com.torrimex.smartpm.modules.calendar.event_list;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventListVM_Factory implements Factory<EventListVM> {
  /**
   * The providers are stored as given and are read only in get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Repository> repositoryProvider;

  public EventListVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventListVM get() {
    // Returns a new EventListVM on every call. The arguments stay in constructor order,
    // AppDatabase before Repository.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get(), repositoryProvider.get());
  }

  public static EventListVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider) {
    return new EventListVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, appDatabaseProvider, repositoryProvider);
  }

  /**
   * Builds an EventListVM directly from concrete dependencies, skipping the providers.
   */
  public static EventListVM newInstance(Application application, SavedStateHandle savedStateHandle,
      DataStoreUtil dataStoreUtil, AppDatabase appDatabase, Repository repository) {
    return new EventListVM(application, savedStateHandle, dataStoreUtil, appDatabase, repository);
  }
}
