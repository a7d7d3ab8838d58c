/*
 * Adds WorkCenterDashboardVM to Hilt's ViewModel multibindings. One module puts it into a
 * ViewModel map keyed by a string, and the other puts that same string into a set.
 */
package com.torrimex.smartpm.modules.work_center.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorkCenterDashboardVM_HiltModules {
  private WorkCenterDashboardVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey is the fully qualified class name and has to match KeyModule.provide, so
     * moving the class to another package requires updating both strings.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.work_center.dashboard.WorkCenterDashboardVM")
    public abstract ViewModel binds(WorkCenterDashboardVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.work_center.dashboard.WorkCenterDashboardVM";
    }
  }
}
