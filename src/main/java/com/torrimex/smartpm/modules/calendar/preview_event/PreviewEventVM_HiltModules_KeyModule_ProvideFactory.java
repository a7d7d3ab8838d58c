/*
 * Supplies the PreviewEventVM key string through a single shared factory, which the InstanceHolder
 * idiom creates lazily on the first create() call.
 */
package com.torrimex.smartpm.modules.calendar.preview_event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreviewEventVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PreviewEventVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null; since that method
    // returns a constant string, the check always passes.
    return Preconditions.checkNotNullFromProvides(PreviewEventVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PreviewEventVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreviewEventVM_HiltModules_KeyModule_ProvideFactory();
  }
}
