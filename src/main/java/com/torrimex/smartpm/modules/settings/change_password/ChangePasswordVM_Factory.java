/*
 * Creates ChangePasswordVM instances for Dagger from an Application provider, a SavedStateHandle
 * provider and a DataStoreUtil provider that are stored when the factory is built. get() resolves
 * the three providers and forwards the values to the static newInstance, which invokes the
 * constructor in that order. The static create() is a thin alias for the constructor, and
 * newInstance can also be called directly when the three values are already at hand.
 */
package com.torrimex.smartpm.modules.settings.change_password;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordVM_Factory implements Factory<ChangePasswordVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  public ChangePasswordVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
  }

  /**
   * Every call resolves the providers again and returns a distinct ChangePasswordVM, because
   * newInstance always uses new and this class holds no cached result.
   */
  @Override
  public ChangePasswordVM get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get());
  }

  public static ChangePasswordVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider) {
    return new ChangePasswordVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider);
  }

  public static ChangePasswordVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil) {
    return new ChangePasswordVM(application, savedStateHandle, dataStoreUtil);
  }
}
