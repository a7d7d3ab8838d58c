/*
 * Registers PhotoListVM with Hilt's view-model lookup in two halves. KeyModule adds the view
 * model's fully qualified class name to a set of strings. BindsModule maps that same string to
 * PhotoListVM, typed as ViewModel.
 */
package com.torrimex.smartpm.modules.photo.photo_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhotoListVM_HiltModules {
  private PhotoListVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is identical to the map key on BindsModule.binds below.
      return "com.torrimex.smartpm.modules.photo.photo_list.PhotoListVM";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.photo.photo_list.PhotoListVM")
    public abstract ViewModel binds(PhotoListVM vm);
  }
}
