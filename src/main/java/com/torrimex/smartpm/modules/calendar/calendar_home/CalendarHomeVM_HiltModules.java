/*
 * Registers CalendarHomeVM with Hilt's ViewModel support. KeyModule adds the fully qualified class
 * name to a string set. BindsModule places the CalendarHomeVM binding in a String-keyed ViewModel
 * map under that same name.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CalendarHomeVM_HiltModules {
  private CalendarHomeVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This has to match the StringKey on binds exactly, or the name in the set finds no entry in
      // the map.
      return "com.torrimex.smartpm.modules.calendar.calendar_home.CalendarHomeVM";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.calendar.calendar_home.CalendarHomeVM")
    public abstract ViewModel binds(CalendarHomeVM hiltViewModel);
  }
}
