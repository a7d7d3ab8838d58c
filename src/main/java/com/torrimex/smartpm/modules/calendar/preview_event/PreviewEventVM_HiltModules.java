/*
 * Registers PreviewEventVM with Hilt in two ways: BindsModule maps its class name to the view
 * model in a ViewModel map, and KeyModule adds that same name to a String set.
 */
package com.torrimex.smartpm.modules.calendar.preview_event;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PreviewEventVM_HiltModules {
  private PreviewEventVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.calendar.preview_event.PreviewEventVM")
    public abstract ViewModel binds(PreviewEventVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the @StringKey on binds, so the set entry and the map
      // key name the same binding.
      return "com.torrimex.smartpm.modules.calendar.preview_event.PreviewEventVM";
    }
  }
}
