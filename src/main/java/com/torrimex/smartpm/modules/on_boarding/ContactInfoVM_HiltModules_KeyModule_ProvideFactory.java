/*
 * Wraps KeyModule.provide as a Dagger Factory of String. create returns one shared instance, and
 * get and provide both return the key after a null check.
 */
package com.torrimex.smartpm.modules.on_boarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactInfoVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactInfoVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactInfoVM_HiltModules.KeyModule.provide());
  }

  // Holder idiom: INSTANCE is built lazily when create first loads this class, and the JVM's class
  // initialisation makes that thread-safe.
  private static final class InstanceHolder {
    private static final ContactInfoVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactInfoVM_HiltModules_KeyModule_ProvideFactory();
  }
}
