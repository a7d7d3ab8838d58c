/*
 * Builds CameraSettingsVM objects for Dagger from three providers fixed at construction: an
 * Application, a SavedStateHandle and a DataStoreUtil. The instance method get() resolves all
 * three and passes them to the static newInstance, which calls the view model constructor with the
 * arguments in that same order. The static create() only wraps the constructor, for wiring code
 * that uses a factory method instead of new.
 */
package com.torrimex.smartpm.modules.settings.camera_settings;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraSettingsVM_Factory implements Factory<CameraSettingsVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  public CameraSettingsVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
  }

  /**
   * Each call pulls new values from the providers and constructs a new view model, and this
   * factory caches nothing, so callers that need one shared instance must keep it themselves.
   */
  @Override
  public CameraSettingsVM get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get());
  }

  public static CameraSettingsVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider) {
    return new CameraSettingsVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider);
  }

  public static CameraSettingsVM newInstance(Application application,
      SavedStateHandle savedStateHandle, DataStoreUtil dataStoreUtil) {
    return new CameraSettingsVM(application, savedStateHandle, dataStoreUtil);
  }
}
