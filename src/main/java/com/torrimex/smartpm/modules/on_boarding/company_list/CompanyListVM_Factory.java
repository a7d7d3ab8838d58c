/*
 * Builds CompanyListVM instances for dependency injection from seven injected providers. The
 * constructor or create() stores one provider per constructor argument. Each get() then pulls a
 * value from every provider and hands them to newInstance, which calls the CompanyListVM
 * constructor. newInstance can also be called directly with ready values when no providers are
 * involved. Nothing is cached here, so whether two get() calls share a repository or database
 * depends only on what each provider returns.
 */
package com.torrimex.smartpm.modules.on_boarding.company_list;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyListVM_Factory implements Factory<CompanyListVM> {
  /**
   * Providers are kept rather than values, so each dependency is resolved when get() runs, not
   * when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Repository> repoProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public CompanyListVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Repository> repoProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<WorkManager> workManagerProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repoProvider = repoProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.workManagerProvider = workManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  @Override
  public CompanyListVM get() {
    // Providers are queried left to right in constructor order, and every call yields a new
    // CompanyListVM. A provider that throws stops construction before the CompanyListVM
    // constructor runs.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), repoProvider.get(), dataStoreUtilProvider.get(), workManagerProvider.get(), appDatabaseProvider.get(), connectivityObserverProvider.get());
  }

  public static CompanyListVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Repository> repoProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<WorkManager> workManagerProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new CompanyListVM_Factory(applicationProvider, savedStateHandleProvider, repoProvider, dataStoreUtilProvider, workManagerProvider, appDatabaseProvider, connectivityObserverProvider);
  }

  /**
   * Parameter order mirrors get() and the CompanyListVM constructor. All seven types differ, so a
   * reordering mistake fails to compile rather than passing a dependency into the wrong slot.
   */
  public static CompanyListVM newInstance(Application application,
      SavedStateHandle savedStateHandle, Repository repo, DataStoreUtil dataStoreUtil,
      WorkManager workManager, AppDatabase appDatabase, ConnectivityObserver connectivityObserver) {
    return new CompanyListVM(application, savedStateHandle, repo, dataStoreUtil, workManager, appDatabase, connectivityObserver);
  }
}
