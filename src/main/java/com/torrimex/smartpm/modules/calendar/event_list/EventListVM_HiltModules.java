/*
 * Registers EventListVM with Hilt's ViewModel support. KeyModule adds the fully qualified class
 * name to a string set. BindsModule puts the EventListVM binding into a String-keyed ViewModel map
 * under the same name.
 */
package com.torrimex.smartpm.modules.calendar.event_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventListVM_HiltModules {
  private EventListVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the StringKey on binds, or the name in the set finds no entry
      // in the map.
      return "com.torrimex.smartpm.modules.calendar.event_list.EventListVM";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.calendar.event_list.EventListVM")
    public abstract ViewModel binds(EventListVM hiltViewModel);
  }
}
