/*
 * Registers EventPreFillVM with Dagger multibindings under its fully qualified class name.
 * BindsModule puts the view model into a string-keyed ViewModel map, and KeyModule adds the same
 * name to a string set.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.event_pre_fill;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventPreFillVM_HiltModules {
  private EventPreFillVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.calendar.add_calendar_event.event_pre_fill.EventPreFillVM")
    public abstract ViewModel binds(EventPreFillVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.calendar.add_calendar_event.event_pre_fill.EventPreFillVM";
    }
  }
}
