/*
 * Registers VendorListVM with Hilt's ViewModel support. KeyModule adds the fully qualified class
 * name to a set of strings. BindsModule puts the VendorListVM binding into a String-keyed
 * ViewModel map under that same name.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.vendor_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VendorListVM_HiltModules {
  private VendorListVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey on binds exactly, or the name in the set finds no entry in
      // the map.
      return "com.torrimex.smartpm.modules.calendar.add_calendar_event.vendor_list.VendorListVM";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.calendar.add_calendar_event.vendor_list.VendorListVM")
    public abstract ViewModel binds(VendorListVM hiltViewModel);
  }
}
