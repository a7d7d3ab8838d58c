/*
 * Registers SyncStatusVM with Dagger under its fully qualified class name in two places.
 * BindsModule adds the ViewModel to a String-keyed map, and KeyModule adds the same name to a
 * string set. Both literals must stay identical when the class moves.
 */
package com.torrimex.smartpm.modules.settings.sync_status;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SyncStatusVM_HiltModules {
  private SyncStatusVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.settings.sync_status.SyncStatusVM")
    public abstract ViewModel binds(SyncStatusVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.settings.sync_status.SyncStatusVM";
    }
  }
}
