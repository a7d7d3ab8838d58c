/*
 * Supplies LeadListVM instances to Dagger. It holds one Provider each for the application, saved
 * state handle, data store helper and Room database. get() pulls a value from each provider and
 * passes them to newInstance(), which runs the LeadListVM constructor. create() builds the factory
 * from providers the same way the public constructor does.
 */
package com.torrimex.smartpm.modules.leads.lead_list;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.database.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeadListVM_Factory implements Factory<LeadListVM> {
  /**
   * Kept as providers, not values; resolution is deferred to get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public LeadListVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LeadListVM get() {
    // All four providers are queried on every call and a new LeadListVM is constructed each time;
    // the arguments follow the constructor's parameter order.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), appDatabaseProvider.get());
  }

  public static LeadListVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new LeadListVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, appDatabaseProvider);
  }

  /**
   * Works without providers, taking the four resolved objects and constructing LeadListVM
   * directly.
   */
  public static LeadListVM newInstance(Application application, SavedStateHandle savedStateHandle,
      DataStoreUtil dataStoreUtil, AppDatabase appDatabase) {
    return new LeadListVM(application, savedStateHandle, dataStoreUtil, appDatabase);
  }
}
