package com.torrimex.smartpm.ui.theme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ThemeViewModel key string. create() always returns the single instance held by
 * the lazy holder class.
 */
public final class ThemeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThemeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so no null key is added.
    return Preconditions.checkNotNullFromProvides(ThemeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ThemeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
