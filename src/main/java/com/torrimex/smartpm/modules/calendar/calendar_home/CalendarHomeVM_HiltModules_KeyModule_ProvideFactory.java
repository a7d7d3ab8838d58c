/*
 * Supplies the CalendarHomeVM key string as a Dagger Factory, using one shared, stateless
 * instance.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarHomeVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CalendarHomeVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null, so null never enters the
    // key set.
    return Preconditions.checkNotNullFromProvides(CalendarHomeVM_HiltModules.KeyModule.provide());
  }

  /**
   * In the holder idiom, JVM class initialisation creates INSTANCE lazily and thread-safely on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final CalendarHomeVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarHomeVM_HiltModules_KeyModule_ProvideFactory();
  }
}
