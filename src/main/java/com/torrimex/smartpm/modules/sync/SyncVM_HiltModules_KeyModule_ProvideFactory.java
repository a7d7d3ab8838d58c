/*
 * Exposes KeyModule's SyncVM key string as a Dagger Factory. It null-checks the module's return
 * value so a null fails immediately.
 */
package com.torrimex.smartpm.modules.sync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SyncVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SyncVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the single shared factory until create() first touches it, relying
   * on JVM class initialization to run once.
   */
  private static final class InstanceHolder {
    private static final SyncVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncVM_HiltModules_KeyModule_ProvideFactory();
  }
}
