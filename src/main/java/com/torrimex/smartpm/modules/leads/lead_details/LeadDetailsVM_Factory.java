/*
 * Builds LeadDetailsVM instances for Dagger. The four fields hold Providers for the application,
 * saved state handle, data store helper and Room database, and get() resolves them in that order.
 * newInstance() receives the resolved values and calls the LeadDetailsVM constructor. create()
 * returns a factory wrapping the given providers, and so does calling the constructor directly.
 */
package com.torrimex.smartpm.modules.leads.lead_details;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeadDetailsVM_Factory implements Factory<LeadDetailsVM> {
  /**
   * Providers are only stored here; nothing is resolved before get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public LeadDetailsVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LeadDetailsVM get() {
    // Each call asks every provider again and returns a fresh LeadDetailsVM, so two calls never
    // share an instance made by this factory.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get());
  }

  public static LeadDetailsVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new LeadDetailsVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, appDatabaseProvider);
  }

  /**
   * Takes already-resolved values, so a caller holding the objects can skip the providers and
   * still reach the same constructor.
   */
  public static LeadDetailsVM newInstance(Application application, SavedStateHandle savedStateHandle,
      DataStoreUtil dataStoreUtil, AppDatabase appDatabase) {
    return new LeadDetailsVM(application, savedStateHandle, dataStoreUtil, appDatabase);
  }
}
