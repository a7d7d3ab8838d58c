/*
 * Gives Dagger the WcAddTaskVM key from KeyModule through a Factory, with a non-null check on
 * every read.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WcAddTaskVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WcAddTaskVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WcAddTaskVM_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the one factory object is built on the first create call and returned by every
   * later call.
   */
  private static final class InstanceHolder {
    private static final WcAddTaskVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new WcAddTaskVM_HiltModules_KeyModule_ProvideFactory();
  }
}
