/*
 * Builds WcTaskDetailsVM instances for Dagger. The six constructor arguments are held as Provider
 * objects. Each call to get pulls one value from every provider and hands them to newInstance,
 * which invokes the view model constructor. create is the static way to wire the factory, and
 * newInstance serves callers that already hold all six objects. Nothing besides the providers is
 * kept between calls.
 */
package com.torrimex.smartpm.modules.work_center.wc_task_details;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WcTaskDetailsVM_Factory implements Factory<WcTaskDetailsVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public WcTaskDetailsVM_Factory(Provider<Application> applicationProvider,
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
   * Each call resolves every provider again, in the same order as the constructor parameters. So
   * whether the same Application, database or repository object comes back is decided by each
   * provider, not by this method.
   */
  @Override
  public WcTaskDetailsVM get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get(), repositoryProvider.get(), connectivityObserverProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It gives wiring code a static entry point that does no
   * extra work.
   */
  public static WcTaskDetailsVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new WcTaskDetailsVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, appDatabaseProvider, repositoryProvider, connectivityObserverProvider);
  }

  /**
   * The arguments are passed straight through to the constructor with no null checks. Each call
   * produces a separate WcTaskDetailsVM.
   */
  public static WcTaskDetailsVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil, AppDatabase appDatabase,
      Repository repository, ConnectivityObserver connectivityObserver) {
    return new WcTaskDetailsVM(application, savedStateHandle, dataStoreUtil, appDatabase, repository, connectivityObserver);
  }
}
