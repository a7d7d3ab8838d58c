/*
 * Builds AddNewLeadVM instances for Dagger from seven dependency providers. The constructor and
 * create() only store the providers; get() resolves each one, in the order of the AddNewLeadVM
 * constructor parameters, and passes the results to newInstance. Because get() calls every
 * provider afresh, each call yields a new view model, and whether its dependencies are shared
 * depends on the providers supplied.
 */
package com.torrimex.smartpm.modules.add_lead;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNewLeadVM_Factory implements Factory<AddNewLeadVM> {
  /**
   * Providers are kept rather than resolved objects so that every lookup waits until get();
   * building the factory itself creates no dependency.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public AddNewLeadVM_Factory(Provider<Application> applicationProvider,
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
  public AddNewLeadVM get() {
    // Arguments are evaluated left to right, so if one provider throws, the later providers are
    // never called and no view model is built.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), repositoryProvider.get(), appDatabaseProvider.get(), workManagerProvider.get(), connectivityObserverProvider.get());
  }

  public static AddNewLeadVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    // create() does no more than the constructor and returns a fresh factory on each call; its
    // argument order must match the constructor's.
    return new AddNewLeadVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, repositoryProvider, appDatabaseProvider, workManagerProvider, connectivityObserverProvider);
  }

  public static AddNewLeadVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil, Repository repository,
      AppDatabase appDatabase, WorkManager workManager, ConnectivityObserver connectivityObserver) {
    // newInstance takes already resolved objects and skips the providers, so any caller holding
    // the values can build the view model directly.
    return new AddNewLeadVM(application, savedStateHandle, dataStoreUtil, repository, appDatabase, workManager, connectivityObserver);
  }
}
