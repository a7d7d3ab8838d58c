/*
 * Wraps KeyModule.provide as a Dagger Factory of String, with a not-null check on the returned
 * key. create hands back one shared instance, which the InstanceHolder class creates the first
 * time it is touched.
 */
package com.torrimex.smartpm.modules.work_center.work_center;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkCenterVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkCenterVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WorkCenterVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WorkCenterVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkCenterVM_HiltModules_KeyModule_ProvideFactory();
  }
}
