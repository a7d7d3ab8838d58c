/*
 * Builds SyncStatusVM instances for Dagger from five providers, one per constructor argument.
 * create() and the constructor only store the providers. get() resolves each provider and hands
 * the values to the static newInstance, which calls the SyncStatusVM constructor directly.
 */
package com.torrimex.smartpm.modules.settings.sync_status;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncStatusVM_Factory implements Factory<SyncStatusVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<WorkManager> workManagerProvider;

  public SyncStatusVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<WorkManager> workManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public SyncStatusVM get() {
    // Providers are queried in constructor order on every call, so each call yields a new
    // SyncStatusVM. Its AppDatabase, WorkManager and other values come from whatever scope their
    // own providers use, so these may or may not be shared between instances.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get(), workManagerProvider.get());
  }

  public static SyncStatusVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<WorkManager> workManagerProvider) {
    return new SyncStatusVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, appDatabaseProvider, workManagerProvider);
  }

  /**
   * Because this method is static, code that already holds the five resolved dependencies can
   * build the ViewModel without creating a factory or any providers. The parameter order mirrors
   * the SyncStatusVM constructor exactly.
   */
  public static SyncStatusVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil, AppDatabase appDatabase,
      WorkManager workManager) {
    return new SyncStatusVM(application, savedStateHandle, dataStoreUtil, appDatabase, workManager);
  }
}
