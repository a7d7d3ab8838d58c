/*
 * Supplies the AddEventVM key string to Dagger. create hands out a single shared instance, and
 * both get and the static provide return KeyModule.provide's value after a non-null check.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddEventVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddEventVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
   * null key never reaches the set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddEventVM_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is built when create first touches this holder class, and JVM class
   * initialization makes that lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final AddEventVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEventVM_HiltModules_KeyModule_ProvideFactory();
  }
}
