/*
 * Exposes KeyModule.provide() as a Dagger Factory of String so the AddNewLeadVM key can join the
 * string set; get() just delegates to the static provide().
 */
package com.torrimex.smartpm.modules.add_lead;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddNewLeadVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddNewLeadVM_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so create() returns one shared instance that the holder class
    // builds lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddNewLeadVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddNewLeadVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddNewLeadVM_HiltModules_KeyModule_ProvideFactory();
  }
}
