/*
 * Registers LeadListVM with Dagger under its fully qualified name. BindsModule adds it to a
 * string-keyed map of ViewModel bindings, and KeyModule adds the identical name to a set of
 * strings.
 */
package com.torrimex.smartpm.modules.leads.lead_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LeadListVM_HiltModules {
  private LeadListVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.leads.lead_list.LeadListVM")
    public abstract ViewModel binds(LeadListVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the @StringKey on binds(), so the set and the map use the same key.
      return "com.torrimex.smartpm.modules.leads.lead_list.LeadListVM";
    }
  }
}
