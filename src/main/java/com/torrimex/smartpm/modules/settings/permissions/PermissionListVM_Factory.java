/*
 * Builds PermissionListVM instances for Dagger. The factory holds one Provider per constructor
 * argument and passes each resolved value to newInstance. create() only wraps the providers
 * without calling them, so no dependency is resolved until get() runs.
 */
package com.torrimex.smartpm.modules.settings.permissions;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionListVM_Factory implements Factory<PermissionListVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  public PermissionListVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
  }

  @Override
  public PermissionListVM get() {
    // Every call asks all three providers again and builds a new PermissionListVM. Whether the
    // Application, SavedStateHandle or DataStoreUtil is shared between calls depends on how those
    // providers are scoped. Argument order must match the constructor.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get());
  }

  public static PermissionListVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider) {
    return new PermissionListVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider);
  }

  public static PermissionListVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil) {
    return new PermissionListVM(application, savedStateHandle, dataStoreUtil);
  }
}
