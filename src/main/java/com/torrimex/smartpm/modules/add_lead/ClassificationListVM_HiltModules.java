/*
 * Registers ClassificationListVM with Hilt's view model lookup through two Dagger modules:
 * BindsModule puts the instance into a String-keyed map of ViewModel, and KeyModule adds the same
 * fully qualified class name to a set of strings.
 */
package com.torrimex.smartpm.modules.add_lead;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClassificationListVM_HiltModules {
  private ClassificationListVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule returns character for character, or a lookup by
     * that key finds no binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.add_lead.ClassificationListVM")
    public abstract ViewModel binds(ClassificationListVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.add_lead.ClassificationListVM";
    }
  }
}
