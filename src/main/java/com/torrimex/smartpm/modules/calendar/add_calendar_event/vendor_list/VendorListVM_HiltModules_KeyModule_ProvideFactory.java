/*
 * Supplies the VendorListVM key string as a Dagger Factory, using one shared, stateless instance.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.vendor_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VendorListVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VendorListVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null, so null never reaches the
    // key set.
    return Preconditions.checkNotNullFromProvides(VendorListVM_HiltModules.KeyModule.provide());
  }

  /**
   * In the holder idiom, JVM class initialisation creates INSTANCE lazily and thread-safely on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final VendorListVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new VendorListVM_HiltModules_KeyModule_ProvideFactory();
  }
}
