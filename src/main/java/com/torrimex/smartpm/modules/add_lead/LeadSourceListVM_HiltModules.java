/*
 * Registers LeadSourceListVM with Dagger under one string key. BindsModule puts the instance into
 * a map of ViewModel keyed by the class's qualified name, and KeyModule adds that identical name
 * to a set of strings.
 */
package com.torrimex.smartpm.modules.add_lead;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LeadSourceListVM_HiltModules {
  private LeadSourceListVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.add_lead.LeadSourceListVM")
    public abstract ViewModel binds(LeadSourceListVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay the same as the StringKey above, otherwise the set entry names a key missing
      // from the map.
      return "com.torrimex.smartpm.modules.add_lead.LeadSourceListVM";
    }
  }
}
