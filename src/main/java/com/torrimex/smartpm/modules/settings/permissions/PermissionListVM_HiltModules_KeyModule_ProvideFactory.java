/*
 * Exposes KeyModule's PermissionListVM key string as a Dagger Factory. provide() passes the value
 * through a null check that throws if the module ever returns null.
 */
package com.torrimex.smartpm.modules.settings.permissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PermissionListVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PermissionListVM_HiltModules.KeyModule.provide());
  }

  /**
   * A single shared factory lives in this holder, so JVM class initialization creates it lazily
   * and only once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final PermissionListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
