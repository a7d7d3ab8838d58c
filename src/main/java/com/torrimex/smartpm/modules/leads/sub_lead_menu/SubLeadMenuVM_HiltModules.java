/*
 * Registers SubLeadMenuVM with Dagger by its fully qualified name. BindsModule places it in a
 * string-keyed map of ViewModel bindings, and KeyModule places the same name in a set of strings.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubLeadMenuVM_HiltModules {
  /**
   * Private constructor: the class only groups the two nested modules.
   */
  private SubLeadMenuVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.leads.sub_lead_menu.SubLeadMenuVM")
    public abstract ViewModel binds(SubLeadMenuVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must read exactly like the @StringKey on binds(), so the set entry and the map key match.
      return "com.torrimex.smartpm.modules.leads.sub_lead_menu.SubLeadMenuVM";
    }
  }
}
