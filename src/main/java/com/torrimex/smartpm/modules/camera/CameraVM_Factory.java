/*
 * Creates a CameraVM from four provided dependencies: the application, saved state handle, data
 * store utility and connectivity observer. The constructor or create() stores one Provider per
 * dependency, get() draws a value from each, and the static newInstance passes them to the
 * CameraVM constructor.
 */
package com.torrimex.smartpm.modules.camera;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torrimex.smartpm.database.datastore.DataStoreUtil;
import com.torrimex.smartpm.utils.internet.ConnectivityObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraVM_Factory implements Factory<CameraVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStoreUtil> dataStoreUtilProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public CameraVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreUtilProvider = dataStoreUtilProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  @Override
  public CameraVM get() {
    // Each call evaluates the providers left to right and returns a new CameraVM; the factory
    // keeps no view model between calls.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dataStoreUtilProvider.get(), connectivityObserverProvider.get());
  }

  public static CameraVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStoreUtil> dataStoreUtilProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new CameraVM_Factory(applicationProvider, savedStateHandleProvider, dataStoreUtilProvider, connectivityObserverProvider);
  }

  public static CameraVM newInstance(Application application, SavedStateHandle savedStateHandle,
      DataStoreUtil dataStoreUtil, ConnectivityObserver connectivityObserver) {
    // The four arguments have distinct types, so a mismatch with the CameraVM constructor's order
    // fails to compile instead of silently misassigning values.
    return new CameraVM(application, savedStateHandle, dataStoreUtil, connectivityObserver);
  }
}
