/*
 * Wraps KeyModule.provide() for LeadDetailsVM as a Dagger Factory<String>. Both get() and the
 * static provide() return that string, passed through a check that throws if it is null.
 */
package com.torrimex.smartpm.modules.leads.lead_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadDetailsVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeadDetailsVM_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance. The holder class creates it the first time it is accessed.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LeadDetailsVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LeadDetailsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeadDetailsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
