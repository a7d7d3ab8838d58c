/*
 * Exposes ClassificationListVM_HiltModules.KeyModule.provide() as a Dagger Factory of String so
 * that the ClassificationListVM key joins the string set; get() delegates to the static provide(),
 * which rejects a null value.
 */
package com.torrimex.smartpm.modules.add_lead;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassificationListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassificationListVM_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so create() returns one shared instance that the nested holder
    // class creates lazily when first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClassificationListVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClassificationListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassificationListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
