/*
 * Registers WcAddTaskVM with Hilt's ViewModel multibindings. BindsModule contributes it to a
 * string-keyed ViewModel map, and KeyModule contributes the matching key to a string set.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WcAddTaskVM_HiltModules {
  private WcAddTaskVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string is the class's fully qualified name and must stay identical to
     * KeyModule.provide's return value; a rename or package move means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.work_center.wc_add_task.WcAddTaskVM")
    public abstract ViewModel binds(WcAddTaskVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.work_center.wc_add_task.WcAddTaskVM";
    }
  }
}
