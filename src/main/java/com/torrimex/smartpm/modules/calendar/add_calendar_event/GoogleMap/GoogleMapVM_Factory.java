/*
 * Builds GoogleMapVM instances for Dagger from seven dependencies. A Provider for each is captured
 * by the constructor or by create. get draws one value from every provider and forwards them to
 * newInstance, which invokes the GoogleMapVM constructor. Callers that already hold the values can
 * use newInstance directly. The only state is the final provider fields, so the factory itself may
 * be shared freely.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleMapVM_Factory implements Factory<GoogleMapVM> {
  /**
   * Every provider field is assigned once in the constructor and read on each get call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  /**
   * Only stores the providers. Nothing is resolved until get is called.
   */
  public GoogleMapVM_Factory(Provider<Application> applicationProvider,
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

  /**
   * newInstance calls new, so each get yields a distinct GoogleMapVM. Every provider is queried
   * anew each time, so sharing of dependencies between instances depends entirely on how those
   * providers are scoped.
   */
  @Override
  public GoogleMapVM get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), repositoryProvider.get(), appDatabaseProvider.get(), workManagerProvider.get(), connectivityObserverProvider.get());
  }

  /**
   * Same result as calling the constructor. Each call creates a separate factory.
   */
  public static GoogleMapVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new GoogleMapVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, repositoryProvider, appDatabaseProvider, workManagerProvider, connectivityObserverProvider);
  }

  /**
   * Arguments arrive in the order get supplies them, matching the field order, and must match the
   * GoogleMapVM constructor's parameters.
   */
  public static GoogleMapVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil, Repository repository,
      AppDatabase appDatabase, WorkManager workManager, ConnectivityObserver connectivityObserver) {
    return new GoogleMapVM(application, savedStateHandle, dataStoreUtil, repository, appDatabase, workManager, connectivityObserver);
  }
}
