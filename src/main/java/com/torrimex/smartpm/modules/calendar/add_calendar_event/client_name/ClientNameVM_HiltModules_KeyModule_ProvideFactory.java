/*
 * Supplies the ClientNameVM key string to Dagger. create returns one shared instance. get and the
 * static provide both return KeyModule.provide's string, checked to be non-null.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event.client_name;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientNameVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClientNameVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides turns a null result from the module method into a
   * NullPointerException, so the key set never holds null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClientNameVM_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is created lazily when create first loads this holder, and class
   * initialization keeps it to exactly one instance across threads.
   */
  private static final class InstanceHolder {
    private static final ClientNameVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientNameVM_HiltModules_KeyModule_ProvideFactory();
  }
}
