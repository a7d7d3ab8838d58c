/*
 * Supplies SettingsVM's key string as a Dagger Factory. Both get() and the static provide() return
 * KeyModule.provide() after a not-null check. create() returns one shared instance, held in a
 * holder class that loads on first use.
 */
package com.torrimex.smartpm.modules.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SettingsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
