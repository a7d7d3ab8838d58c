/*
 * Registers LeadDetailsVM with Dagger by its fully qualified name. BindsModule puts it into a
 * string-keyed map of ViewModel bindings, and KeyModule contributes that same name to a set of
 * strings.
 */
package com.torrimex.smartpm.modules.leads.lead_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LeadDetailsVM_HiltModules {
  /**
   * Private so the class only groups the two nested modules and is never instantiated.
   */
  private LeadDetailsVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.leads.lead_details.LeadDetailsVM")
    public abstract ViewModel binds(LeadDetailsVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey on binds() exactly, tying the set entry to the map key.
      return "com.torrimex.smartpm.modules.leads.lead_details.LeadDetailsVM";
    }
  }
}
