/*
 * Registers GalleryVM with Hilt's view-model lookup in two halves. KeyModule adds the view model's
 * fully qualified class name to a set of strings. BindsModule maps that same string to GalleryVM,
 * typed as ViewModel.
 */
package com.torrimex.smartpm.modules.photo.gallery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GalleryVM_HiltModules {
  private GalleryVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string used as the map key on BindsModule.binds below.
      return "com.torrimex.smartpm.modules.photo.gallery.GalleryVM";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.photo.gallery.GalleryVM")
    public abstract ViewModel binds(GalleryVM vm);
  }
}
