/*
 * Supplies the AddDocVM key string from KeyModule to the injection graph, failing through
 * checkNotNullFromProvides if that method ever returns null. The factory holds no state, so
 * create() hands out one shared instance.
 */
package com.torrimex.smartpm.modules.leads_docs.add_doc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddDocVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddDocVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddDocVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddDocVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddDocVM_HiltModules_KeyModule_ProvideFactory();
  }
}
