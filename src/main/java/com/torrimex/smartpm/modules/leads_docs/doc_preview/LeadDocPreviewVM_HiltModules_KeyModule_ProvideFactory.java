/*
 * Supplies the LeadDocPreviewVM key string from KeyModule to the injection graph, throwing through
 * checkNotNullFromProvides if that method returns null. create() returns a single shared instance,
 * since the factory has no fields.
 */
package com.torrimex.smartpm.modules.leads_docs.doc_preview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadDocPreviewVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeadDocPreviewVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LeadDocPreviewVM_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class defers building the instance until the first create() call, and class
   * initialisation guarantees it is built only once.
   */
  private static final class InstanceHolder {
    private static final LeadDocPreviewVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeadDocPreviewVM_HiltModules_KeyModule_ProvideFactory();
  }
}
