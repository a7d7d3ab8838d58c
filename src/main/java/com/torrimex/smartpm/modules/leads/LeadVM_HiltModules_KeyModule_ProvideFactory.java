/*
 * Exposes KeyModule.provide() as a Dagger Factory<String>. get() and the static provide() both
 * return that string after a null check, which throws if it is null.
 */
package com.torrimex.smartpm.modules.leads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeadVM_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, built on first access through the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LeadVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LeadVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeadVM_HiltModules_KeyModule_ProvideFactory();
  }
}
