/*
 * Builds SplashVM from six providers: application, saved state, data store, database, connectivity
 * observer and work manager. create() or the constructor stores the providers. Each get() resolves
 * every provider afresh and passes the values through newInstance to the SplashVM constructor. No
 * value is cached, so any instance shared across calls comes only from the providers themselves.
 */
package com.torrimex.smartpm.modules.on_boarding.splash;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashVM_Factory implements Factory<SplashVM> {
  /**
   * Each provider is read only when get() runs, not when the factory is constructed.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  private final Provider<WorkManager> workManagerProvider;

  public SplashVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider,
      Provider<WorkManager> workManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public SplashVM get() {
    // Arguments are resolved in newInstance's parameter order. A provider that throws stops
    // construction before SplashVM's constructor is reached.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get(), connectivityObserverProvider.get(), workManagerProvider.get());
  }

  public static SplashVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider,
      Provider<WorkManager> workManagerProvider) {
    return new SplashVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, appDatabaseProvider, connectivityObserverProvider, workManagerProvider);
  }

  /**
   * The work manager is the last parameter here, unlike in the login and company-list factories.
   * All six types differ, so a misordered call fails to compile.
   */
  public static SplashVM newInstance(Application application, SavedStateHandle savedStateHandle,
      DataStoreUtil dataStoreUtil, AppDatabase appDatabase,
      ConnectivityObserver connectivityObserver, WorkManager workManager) {
    return new SplashVM(application, savedStateHandle, dataStoreUtil, appDatabase, connectivityObserver, workManager);
  }
}
