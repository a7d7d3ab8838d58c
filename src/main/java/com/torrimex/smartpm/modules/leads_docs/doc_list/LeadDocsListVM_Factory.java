/*
 * Builds LeadDocsListVM instances for dependency injection. It holds one Provider per constructor
 * dependency and, on each get(), pulls a value from every provider and passes them to the
 * constructor. create() only stores the providers, and newInstance() is the one place the
 * constructor runs, so a change to LeadDocsListVM's parameters must be carried through the fields,
 * the constructor and create() signatures, and that call.
 */
package com.torrimex.smartpm.modules.leads_docs.doc_list;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeadDocsListVM_Factory implements Factory<LeadDocsListVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public LeadDocsListVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repositoryProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.repositoryProvider = repositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  @Override
  public LeadDocsListVM get() {
    // Arguments follow LeadDocsListVM's constructor order, where the repository comes before the
    // database, the reverse of AddDocVM. Because the two have distinct types, swapping them would
    // fail to compile rather than pass a value into the wrong slot.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), repositoryProvider.get(), appDatabaseProvider.get(), connectivityObserverProvider.get());
  }

  public static LeadDocsListVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repositoryProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    // Static wiring entry point; it stores the six providers without calling any of them.
    return new LeadDocsListVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, repositoryProvider, appDatabaseProvider, connectivityObserverProvider);
  }

  public static LeadDocsListVM newInstance(Application application, SavedStateHandle savedStateHandle,
      DataStoreUtil dataStoreUtil, Repository repository, AppDatabase appDatabase,
      ConnectivityObserver connectivityObserver) {
    // Direct construction path for callers that already hold the resolved dependencies.
    return new LeadDocsListVM(application, savedStateHandle, dataStoreUtil, repository, appDatabase, connectivityObserver);
  }
}
