/*
 * Registers WorkCenterVM twice under its fully qualified class name. BindsModule puts it into a
 * string-keyed ViewModel map, and KeyModule adds the name to a string set. Both string literals
 * must match exactly, or a key read from the set will not find the bound view model.
 */
package com.torrimex.smartpm.modules.work_center.work_center;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorkCenterVM_HiltModules {
  private WorkCenterVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.work_center.work_center.WorkCenterVM")
    public abstract ViewModel binds(WorkCenterVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.work_center.work_center.WorkCenterVM";
    }
  }
}
