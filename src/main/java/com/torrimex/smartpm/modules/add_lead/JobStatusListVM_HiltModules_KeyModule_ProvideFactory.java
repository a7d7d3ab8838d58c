/*
 * Supplies the JobStatusListVM key string to Dagger. Both get and the static provide read
 * KeyModule.provide and reject a null result, and create hands out one shared factory.
 */
package com.torrimex.smartpm.modules.add_lead;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobStatusListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobStatusListVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JobStatusListVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building INSTANCE until create first touches it, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final JobStatusListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobStatusListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
