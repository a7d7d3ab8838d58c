/*
 * Registers WcTaskDetailsVM under its fully qualified class name in two ways. BindsModule adds the
 * view model to a string-keyed map of ViewModel, and KeyModule adds the same name to a set of
 * strings. The two literals are written separately and must stay identical so a key taken from the
 * set finds its map entry.
 */
package com.torrimex.smartpm.modules.work_center.wc_task_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WcTaskDetailsVM_HiltModules {
  private WcTaskDetailsVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.work_center.wc_task_details.WcTaskDetailsVM")
    public abstract ViewModel binds(WcTaskDetailsVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.work_center.wc_task_details.WcTaskDetailsVM";
    }
  }
}
