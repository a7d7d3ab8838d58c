/*
 * Builds LeadDocPreviewVM instances for dependency injection. It holds one Provider for each of
 * the seven constructor dependencies, including a WorkManager that the other document view-model
 * factories here do not take. On each get() it pulls a value from every provider and passes them
 * to the constructor. create() only stores the providers, and newInstance() is the sole
 * constructor call, so any change to LeadDocPreviewVM's parameters must be mirrored across the
 * fields, both signatures and that call.
 */
package com.torrimex.smartpm.modules.leads_docs.doc_preview;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeadDocPreviewVM_Factory implements Factory<LeadDocPreviewVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Extra dependency compared with the add and list factories; it is passed sixth, between the
   * database and the connectivity observer.
   */
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public LeadDocPreviewVM_Factory(Provider<Application> applicationProvider,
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
  public LeadDocPreviewVM get() {
    // All seven providers are queried on every call, in constructor order: application, saved
    // state, data store, repository, database, work manager, connectivity observer. Whether
    // instances are shared across calls is decided by each provider's scope.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), repositoryProvider.get(), appDatabaseProvider.get(), workManagerProvider.get(), connectivityObserverProvider.get());
  }

  public static LeadDocPreviewVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    // Static wiring entry point; no provider is called here.
    return new LeadDocPreviewVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, repositoryProvider, appDatabaseProvider, workManagerProvider, connectivityObserverProvider);
  }

  public static LeadDocPreviewVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil, Repository repository,
      AppDatabase appDatabase, WorkManager workManager,
      ConnectivityObserver connectivityObserver) {
    // Direct construction path for callers that already hold the resolved dependencies.
    return new LeadDocPreviewVM(application, savedStateHandle, dataStoreUtil, repository, appDatabase, workManager, connectivityObserver);
  }
}
