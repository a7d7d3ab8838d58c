/*
 * Registers AddEventVM with Hilt's view-model lookup through two Dagger modules. BindsModule adds
 * the injected AddEventVM to a string-keyed map of ViewModel, and KeyModule adds the same
 * class-name string to a set of strings.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddEventVM_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules and is never instantiated.
   */
  private AddEventVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name and must stay character-for-character
     * identical to the string KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.calendar.add_calendar_event.AddEventVM")
    public abstract ViewModel binds(AddEventVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.calendar.add_calendar_event.AddEventVM";
    }
  }
}
