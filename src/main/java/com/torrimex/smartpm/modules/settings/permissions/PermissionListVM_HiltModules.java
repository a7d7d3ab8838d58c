/*
 * Registers PermissionListVM with Dagger through two multibindings that share one string, the
 * class's fully qualified name. BindsModule adds the ViewModel to a String-keyed map under that
 * name, and KeyModule adds the same string to a set. Renaming or moving the class means changing
 * both literals.
 */
package com.torrimex.smartpm.modules.settings.permissions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PermissionListVM_HiltModules {
  private PermissionListVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.settings.permissions.PermissionListVM")
    public abstract ViewModel binds(PermissionListVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.settings.permissions.PermissionListVM";
    }
  }
}
