/*
 * Exposes KeyModule.provide() for SubLeadMenuVM as a Dagger Factory<String>. get() and the static
 * provide() both return that string once it passes a check that throws on null.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubLeadMenuVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubLeadMenuVM_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance, which the holder class creates when it is first
    // accessed.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubLeadMenuVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SubLeadMenuVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubLeadMenuVM_HiltModules_KeyModule_ProvideFactory();
  }
}
