/*
 * Builds GalleryVM instances for Dagger. The factory keeps an Application provider and a
 * SavedStateHandle provider. Each get() call reads both providers at that moment and passes the
 * values to newInstance, which calls the GalleryVM constructor. create() is the static entry point
 * that wires the two providers in.
 */
package com.torrimex.smartpm.modules.photo.gallery;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryVM_Factory implements Factory<GalleryVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GalleryVM_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GalleryVM get() {
    // The providers are read here rather than in the constructor. So every get() call builds a new
    // GalleryVM from whatever the providers return at that time.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static GalleryVM_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GalleryVM_Factory(applicationProvider, savedStateHandleProvider);
  }

  public static GalleryVM newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new GalleryVM(application, savedStateHandle);
  }
}
