/*
 * Registers LeadVM with Dagger under its fully qualified name. BindsModule adds it to a
 * string-keyed map of ViewModel bindings, and KeyModule adds the same name to a set of strings.
 */
package com.torrimex.smartpm.modules.leads;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LeadVM_HiltModules {
  private LeadVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.leads.LeadVM")
    public abstract ViewModel binds(LeadVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the @StringKey on binds(), so the set entry and the map key name the same
      // ViewModel.
      return "com.torrimex.smartpm.modules.leads.LeadVM";
    }
  }
}
