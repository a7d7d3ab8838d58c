/*
 * Registers SyncVM with Dagger under its fully qualified class name. BindsModule adds it to a
 * String-keyed ViewModel map, and KeyModule adds the same name to a string set. Both literals must
 * change together if the class is renamed or moved.
 */
package com.torrimex.smartpm.modules.sync;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SyncVM_HiltModules {
  private SyncVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.sync.SyncVM")
    public abstract ViewModel binds(SyncVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.sync.SyncVM";
    }
  }
}
