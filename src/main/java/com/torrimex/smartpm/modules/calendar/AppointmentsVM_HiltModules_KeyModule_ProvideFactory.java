/*
 * Supplies the AppointmentsVM key string to Dagger by delegating to KeyModule.provide, using one
 * shared stateless instance.
 */
package com.torrimex.smartpm.modules.calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentsVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppointmentsVM_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so the shared instance is created lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check passes, since the provider returns a string literal.
    return Preconditions.checkNotNullFromProvides(AppointmentsVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppointmentsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppointmentsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
