/*
 * Supplies the SubCalendarVM key string through one shared factory, with get and the static
 * provide both reading KeyModule.provide.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.sub_calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubCalendarVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubCalendarVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never reaches the set.
    return Preconditions.checkNotNullFromProvides(SubCalendarVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized only on its first use by create, so JVM class initialization creates
   * INSTANCE lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final SubCalendarVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubCalendarVM_HiltModules_KeyModule_ProvideFactory();
  }
}
