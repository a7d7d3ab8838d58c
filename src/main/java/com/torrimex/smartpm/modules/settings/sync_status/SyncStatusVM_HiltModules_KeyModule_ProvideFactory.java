/*
 * Exposes KeyModule's SyncStatusVM key string as a Dagger Factory. A null check wraps the module
 * value, so a null return fails at once rather than entering the set.
 */
package com.torrimex.smartpm.modules.settings.sync_status;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncStatusVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SyncStatusVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SyncStatusVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class makes JVM class initialization create the one shared instance lazily, on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final SyncStatusVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncStatusVM_HiltModules_KeyModule_ProvideFactory();
  }
}
