/*
 * Hands out one shared factory for the CameraVM key string; the JVM initializes InstanceHolder
 * only when create() first touches it.
 */
package com.torrimex.smartpm.modules.camera;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CameraVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, which a string literal never does.
    return Preconditions.checkNotNullFromProvides(CameraVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CameraVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraVM_HiltModules_KeyModule_ProvideFactory();
  }
}
