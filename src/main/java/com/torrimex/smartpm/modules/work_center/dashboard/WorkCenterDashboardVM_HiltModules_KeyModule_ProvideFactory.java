/*
 * Exposes KeyModule's WorkCenterDashboardVM key string as a Dagger Factory, and both access paths
 * pass it through a non-null check.
 */
package com.torrimex.smartpm.modules.work_center.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkCenterDashboardVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkCenterDashboardVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(WorkCenterDashboardVM_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is created when create first touches this holder class, and later calls
   * get the same object.
   */
  private static final class InstanceHolder {
    private static final WorkCenterDashboardVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkCenterDashboardVM_HiltModules_KeyModule_ProvideFactory();
  }
}
