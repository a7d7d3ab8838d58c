/*
 * Builds VendorListVM instances for dependency injection from seven providers: the application,
 * saved state handle, data store utility, repository, Room database, WorkManager and connectivity
 * observer. The constructor stores the providers as given. Each get() call asks every provider for
 * a value and passes the results to the VendorListVM constructor through newInstance. The static
 * create method wraps the constructor, so a caller needs to supply only the providers. newInstance
 * lets a caller skip the providers altogether.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.vendor_list;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VendorListVM_Factory implements Factory<VendorListVM> {
  /**
   * Each Provider field is read only inside get(), and the factory holds no other state, so one
   * factory can serve many get() calls.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  /**
   * Nothing is checked here; a null provider fails only later, when get() calls it.
   */
  public VendorListVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.repositoryProvider = repositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.workManagerProvider = workManagerProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  @Override
  public VendorListVM get() {
    // Every call resolves all seven providers again and returns a new VendorListVM, so whether a
    // dependency is shared depends on each provider's own scope. The arguments follow the
    // VendorListVM constructor order, which takes Repository before AppDatabase.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), repositoryProvider.get(), appDatabaseProvider.get(), workManagerProvider.get(), connectivityObserverProvider.get());
  }

  public static VendorListVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new VendorListVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, repositoryProvider, appDatabaseProvider, workManagerProvider, connectivityObserverProvider);
  }

  /**
   * Builds a VendorListVM straight from concrete dependencies that a caller already holds, without
   * going through any provider.
   */
  public static VendorListVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil, Repository repository,
      AppDatabase appDatabase, WorkManager workManager, ConnectivityObserver connectivityObserver) {
    return new VendorListVM(application, savedStateHandle, dataStoreUtil, repository, appDatabase, workManager, connectivityObserver);
  }
}
