/*
 * Exposes ClientNameVM to Hilt's view-model lookup through two Dagger modules. BindsModule binds
 * the injected ClientNameVM into a string-keyed ViewModel map, and KeyModule adds the same fully
 * qualified class name to a string set.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.client_name;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClientNameVM_HiltModules {
  /**
   * Private constructor: the outer class serves only as a container for the nested modules and is
   * never created.
   */
  private ClientNameVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide are the same class name. Changing
     * one without the other would leave the set key without a matching map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.calendar.add_calendar_event.client_name.ClientNameVM")
    public abstract ViewModel binds(ClientNameVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.calendar.add_calendar_event.client_name.ClientNameVM";
    }
  }
}
