/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the key after a not-null check. create always returns one shared instance, held in a nested
 * class that the JVM initializes on first use.
 */
package com.torrimex.smartpm.modules.work_center.wc_task_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WcTaskDetailsVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WcTaskDetailsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WcTaskDetailsVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WcTaskDetailsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new WcTaskDetailsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
