/*
 * Registers ThemeViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the instance into a map keyed by the class-name string, and KeyModule contributes that same
 * string to a set of keys.
 */
package com.torrimex.smartpm.ui.theme;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThemeViewModel_HiltModules {
  private ThemeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.ui.theme.ThemeViewModel")
    public abstract ViewModel binds(ThemeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is identical to the StringKey on BindsModule.binds, so the key set and the map
      // name the same entry.
      return "com.torrimex.smartpm.ui.theme.ThemeViewModel";
    }
  }
}
