/*
 * Wraps ClientLabelListVM_HiltModules.KeyModule.provide() as a Dagger Factory of String for the
 * key set; get() forwards to the static provide(), which throws if the module yields null.
 */
package com.torrimex.smartpm.modules.add_lead;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientLabelListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClientLabelListVM_HiltModules_KeyModule_ProvideFactory create() {
    // Because the factory holds no state, create() always hands back the one instance the holder
    // class builds lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClientLabelListVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClientLabelListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientLabelListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
