/*
 * Supplies the LeadDocsListVM key string from KeyModule, failing through checkNotNullFromProvides
 * on a null result. create() always returns the one shared instance, since the factory carries no
 * state.
 */
package com.torrimex.smartpm.modules.leads_docs.doc_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadDocsListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeadDocsListVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LeadDocsListVM_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialised on the first create() call, so the single instance is built
   * lazily and only once, under the JVM's class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final LeadDocsListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeadDocsListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
