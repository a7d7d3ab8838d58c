/*
 * Exposes ForgotPasswordVM's key string as a Factory through one shared instance, with a null
 * check on the value KeyModule provides.
 */
package com.torrimex.smartpm.modules.on_boarding.forgot_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPasswordVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgotPasswordVM_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, and InstanceHolder initializes it on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException on a null result, which the string literal in KeyModule rules
    // out.
    return Preconditions.checkNotNullFromProvides(ForgotPasswordVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ForgotPasswordVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotPasswordVM_HiltModules_KeyModule_ProvideFactory();
  }
}
