/*
 * Registers AddNewLeadVM with Hilt's view model lookup through two Dagger modules: BindsModule
 * places the instance in a String-keyed map of ViewModel, and KeyModule contributes the same class
 * name to a set of strings.
 */
package com.torrimex.smartpm.modules.add_lead;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddNewLeadVM_HiltModules {
  private AddNewLeadVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string KeyModule returns exactly, or a lookup by that key finds
     * no binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.add_lead.AddNewLeadVM")
    public abstract ViewModel binds(AddNewLeadVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.add_lead.AddNewLeadVM";
    }
  }
}
