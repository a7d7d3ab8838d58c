/*
 * Wraps CategoryListVM_HiltModules.KeyModule.provide() as a Dagger Factory of String for the
 * string set; get() forwards to the static provide(), which null-checks the module's value.
 */
package com.torrimex.smartpm.modules.add_lead;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CategoryListVM_HiltModules_KeyModule_ProvideFactory create() {
    // With no state to hold, create() always returns the single instance the holder class creates
    // lazily on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CategoryListVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CategoryListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
