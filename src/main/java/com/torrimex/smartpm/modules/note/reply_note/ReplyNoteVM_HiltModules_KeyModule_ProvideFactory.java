/*
 * Supplies the ReplyNoteVM key string through one shared Factory: create() returns a lazily built
 * instance, and get() and provide() both return KeyModule's name after a non-null check.
 */
package com.torrimex.smartpm.modules.note.reply_note;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplyNoteVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReplyNoteVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReplyNoteVM_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create() first touches this holder, and JVM class initialization
   * makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final ReplyNoteVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReplyNoteVM_HiltModules_KeyModule_ProvideFactory();
  }
}
