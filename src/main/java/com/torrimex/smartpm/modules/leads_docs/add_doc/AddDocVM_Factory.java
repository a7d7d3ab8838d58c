/*
 * Builds AddDocVM instances for dependency injection. It holds one Provider per constructor
 * dependency and, on each get(), pulls a value from every provider and passes them to the
 * constructor. create() only stores the providers and resolves nothing until get() is called.
 * newInstance() is the single place the constructor is invoked, so a change to AddDocVM's
 * parameter list must be mirrored in the fields, both constructor-style signatures and that call.
 */
package com.torrimex.smartpm.modules.leads_docs.add_doc;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDocVM_Factory implements Factory<AddDocVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public AddDocVM_Factory(Provider<Application> applicationProvider,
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
  public AddDocVM get() {
    // Each call asks all six providers afresh, in the constructor's order: application, saved
    // state, data store, database, repository, connectivity observer. Whether the same dependency
    // object comes back each time depends on how that provider is scoped, not on this class.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get(), repositoryProvider.get(), connectivityObserverProvider.get());
  }

  public static AddDocVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Repository> repositoryProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    // Static entry point for wiring, equivalent to the constructor; it keeps the provider
    // references and calls none of them.
    return new AddDocVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, appDatabaseProvider, repositoryProvider, connectivityObserverProvider);
  }

  public static AddDocVM newInstance(Application application, SavedStateHandle savedStateHandle,
      DataStoreUtil dataStoreUtil, AppDatabase appDatabase, Repository repository,
      ConnectivityObserver connectivityObserver) {
    // Also usable directly when the dependencies are already in hand, bypassing the providers
    // entirely.
    return new AddDocVM(application, savedStateHandle, dataStoreUtil, appDatabase, repository, connectivityObserver);
  }
}
