/*
 * Supplies the EventListVM key string as a Dagger Factory, using one shared, stateless instance.
 */
package com.torrimex.smartpm.modules.calendar.event_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventListVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(EventListVM_HiltModules.KeyModule.provide());
  }

  /**
   * In the holder idiom, JVM class initialisation creates INSTANCE lazily and thread-safely on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final EventListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
