/*
 * Supplies the CompanyListVM key string to the injection graph through one shared factory
 * instance, and checks that the key is non-null.
 */
package com.torrimex.smartpm.modules.on_boarding.company_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompanyListVM_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded only on the first call here, so the single instance is created
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException on a null value. The string literal
    // returned by KeyModule means this check never fails.
    return Preconditions.checkNotNullFromProvides(CompanyListVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CompanyListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
