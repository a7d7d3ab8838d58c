/*
 * Makes GoogleMapVM reachable through Hilt's view-model lookup using two Dagger modules.
 * BindsModule puts the injected GoogleMapVM into a string-keyed ViewModel map, and KeyModule
 * contributes the identical class-name string into a set of strings.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GoogleMapVM_HiltModules {
  /**
   * Never instantiated. The class exists only to hold the two nested modules.
   */
  private GoogleMapVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the fully qualified class name. It has to equal the string returned by
     * KeyModule.provide, or the set entry and the map entry would no longer correspond.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap.GoogleMapVM")
    public abstract ViewModel binds(GoogleMapVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.calendar.add_calendar_event.GoogleMap.GoogleMapVM";
    }
  }
}
