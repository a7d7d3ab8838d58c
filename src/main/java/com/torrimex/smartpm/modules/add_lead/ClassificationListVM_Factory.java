/*
 * Builds ClassificationListVM instances for Dagger from seven dependency providers. The
 * constructor and create() merely store the providers; get() resolves each one in the order the
 * ClassificationListVM constructor expects and passes the results to newInstance. Since each get()
 * calls all providers again, every call yields a new view model, and whether its dependencies are
 * shared is decided by the providers passed in.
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

public final class ClassificationListVM_Factory implements Factory<ClassificationListVM> {
  /**
   * Providers are stored rather than resolved values so nothing is built until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public ClassificationListVM_Factory(Provider<Application> applicationProvider,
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
  public ClassificationListVM get() {
    // Arguments are resolved left to right; if any provider throws, later providers are not called
    // and no ClassificationListVM results.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), repositoryProvider.get(), appDatabaseProvider.get(), workManagerProvider.get(), connectivityObserverProvider.get());
  }

  public static ClassificationListVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    // create() is equivalent to the constructor and makes a new factory per call; the argument
    // order must stay aligned with the constructor's.
    return new ClassificationListVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, repositoryProvider, appDatabaseProvider, workManagerProvider, connectivityObserverProvider);
  }

  public static ClassificationListVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil, Repository repository,
      AppDatabase appDatabase, WorkManager workManager, ConnectivityObserver connectivityObserver) {
    // Accepts already resolved dependencies and bypasses the providers, so a caller holding all
    // seven objects can build the view model without a factory.
    return new ClassificationListVM(application, savedStateHandle, dataStoreUtil, repository, appDatabase, workManager, connectivityObserver);
  }
}
