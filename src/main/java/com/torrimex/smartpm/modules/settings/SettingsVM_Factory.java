/*
 * Builds SettingsVM instances for Dagger from the same seven dependencies the photo list uses: the
 * Application, a SavedStateHandle, a DataStoreUtil, the Repository, the Room AppDatabase,
 * WorkManager and a ConnectivityObserver. The constructor and create() only store the providers.
 * get() resolves each provider once and forwards the values to newInstance, which calls the
 * SettingsVM constructor. Callers holding ready objects can use newInstance directly and skip the
 * providers.
 */
package com.torrimex.smartpm.modules.settings;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.network.Repository;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsVM_Factory implements Factory<SettingsVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  /**
   * Only the providers are stored here, not the values. Each dependency is therefore looked up
   * again on every get() call rather than fixed when the factory is built.
   */
  public SettingsVM_Factory(Provider<Application> applicationProvider,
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
  public SettingsVM get() {
    // One call per provider per get(), in the order of newInstance's parameters. Because all seven
    // types are distinct, an argument in the wrong slot fails to compile.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), repositoryProvider.get(), appDatabaseProvider.get(), workManagerProvider.get(), connectivityObserverProvider.get());
  }

  /**
   * This static entry point is equivalent to the public constructor.
   */
  public static SettingsVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<Repository> repositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<WorkManager> workManagerProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new SettingsVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, repositoryProvider, appDatabaseProvider, workManagerProvider, connectivityObserverProvider);
  }

  /**
   * The parameter order matches the SettingsVM constructor below. A new dependency has to be added
   * here and in the fields, the constructor, create() and get() alike.
   */
  public static SettingsVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil, Repository repository,
      AppDatabase appDatabase, WorkManager workManager,
      ConnectivityObserver connectivityObserver) {
    return new SettingsVM(application, savedStateHandle, dataStoreUtil, repository, appDatabase, workManager, connectivityObserver);
  }
}
