/*
 * Registers GridCalendarVM through two Dagger modules that key it by its fully qualified class
 * name.
 */
package com.torrimex.smartpm.modules.calendar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GridCalendarVM_HiltModules {
  private GridCalendarVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected GridCalendarVM into a map of ViewModel bindings under the same name
     * string that KeyModule adds to its set.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.calendar.GridCalendarVM")
    public abstract ViewModel binds(GridCalendarVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds that name to a set of keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.calendar.GridCalendarVM";
    }
  }
}
