/*
 * Wraps KeyModule.provide as a Dagger Factory of String. Both get() and the static provide()
 * return the class-name key after passing it through Preconditions.checkNotNullFromProvides, so a
 * null from the module fails at once instead of entering the graph.
 */
package com.torrimex.smartpm.modules.settings.camera_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraSettingsVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CameraSettingsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CameraSettingsVM_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on its first use from create(), so every caller shares
   * one stateless factory instance.
   */
  private static final class InstanceHolder {
    private static final CameraSettingsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraSettingsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
