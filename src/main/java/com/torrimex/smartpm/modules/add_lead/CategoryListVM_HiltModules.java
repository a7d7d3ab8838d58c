/*
 * Registers CategoryListVM with Hilt's view model lookup via two Dagger modules: BindsModule
 * contributes the instance to a String-keyed map of ViewModel, and KeyModule contributes the
 * matching class name to a set of strings.
 */
package com.torrimex.smartpm.modules.add_lead;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryListVM_HiltModules {
  private CategoryListVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string from KeyModule must be identical, or lookups by that key miss the
     * map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.add_lead.CategoryListVM")
    public abstract ViewModel binds(CategoryListVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.add_lead.CategoryListVM";
    }
  }
}
