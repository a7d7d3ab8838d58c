/*
 * Hands the TagUsersVM key string from KeyModule to Dagger as a Factory; both get and the static
 * provide return it after a non-null check.
 */
package com.torrimex.smartpm.modules.users;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagUsersVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TagUsersVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TagUsersVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the single factory until create first reads INSTANCE. Class
   * initialization runs only once, so every create call returns the same object.
   */
  private static final class InstanceHolder {
    private static final TagUsersVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new TagUsersVM_HiltModules_KeyModule_ProvideFactory();
  }
}
