/*
 * Registers ClientLabelListVM with Hilt's view model lookup via two Dagger modules: BindsModule
 * adds the instance to a String-keyed map of ViewModel, and KeyModule adds the matching class name
 * to a set of strings.
 */
package com.torrimex.smartpm.modules.add_lead;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClientLabelListVM_HiltModules {
  private ClientLabelListVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has to be identical to the string KeyModule returns, or lookups by that key will
     * not reach this binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.add_lead.ClientLabelListVM")
    public abstract ViewModel binds(ClientLabelListVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.add_lead.ClientLabelListVM";
    }
  }
}
