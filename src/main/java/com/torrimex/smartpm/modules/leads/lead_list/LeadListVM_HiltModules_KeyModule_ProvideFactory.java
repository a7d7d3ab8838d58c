/*
 * Makes KeyModule.provide() for LeadListVM available as a Dagger Factory<String>. Both get() and
 * the static provide() return that string after a check that throws if it is null.
 */
package com.torrimex.smartpm.modules.leads.lead_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeadListVM_HiltModules_KeyModule_ProvideFactory create() {
    // Shared single instance; the nested holder class initializes it on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LeadListVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LeadListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeadListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
