/*
 * Builds SyncVM instances for Dagger, the widest of these factories at seven dependencies. It adds
 * a Repository and a ConnectivityObserver to the Application, saved state, DataStoreUtil,
 * AppDatabase and WorkManager. Providers are stored at construction and resolved only inside
 * get(), which forwards the values to the static newInstance.
 */
package com.torrimex.smartpm.modules.sync;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncVM_Factory implements Factory<SyncVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  /**
   * Only stores the providers, so creating any dependency is deferred until get() is called. A
   * failure in some provider therefore surfaces at get() rather than here.
   */
  public SyncVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repoProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.repoProvider = repoProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.workManagerProvider = workManagerProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  @Override
  public SyncVM get() {
    // Each call invokes all seven providers in this order and constructs a fresh SyncVM. The order
    // must match newInstance's parameters. Whether the Repository or ConnectivityObserver is
    // shared across instances depends on those providers' scopes.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), repoProvider.get(), appDatabaseProvider.get(), workManagerProvider.get(), connectivityObserverProvider.get());
  }

  /**
   * Returns a new factory object on every call. The key-string factories differ here, since their
   * create() hands back one shared instance.
   */
  public static SyncVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repoProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new SyncVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, repoProvider, appDatabaseProvider, workManagerProvider, connectivityObserverProvider);
  }

  /**
   * Calls the SyncVM constructor directly with values already resolved, bypassing the providers
   * entirely.
   */
  public static SyncVM newInstance(Application application, SavedStateHandle savedStateHandle,
      DataStoreUtil dataStoreUtil, Repository repo, AppDatabase appDatabase,
      WorkManager workManager, ConnectivityObserver connectivityObserver) {
    return new SyncVM(application, savedStateHandle, dataStoreUtil, repo, appDatabase, workManager, connectivityObserver);
  }
}
