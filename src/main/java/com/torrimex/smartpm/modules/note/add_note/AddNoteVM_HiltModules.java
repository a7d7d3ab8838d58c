/*
 * Registers AddNoteVM with Hilt's view model lookup. KeyModule adds the class's qualified name to
 * a set of strings, and BindsModule puts the injected AddNoteVM into a ViewModel map under that
 * same name.
 */
package com.torrimex.smartpm.modules.note.add_note;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddNoteVM_HiltModules {
  private AddNoteVM_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.note.add_note.AddNoteVM";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.note.add_note.AddNoteVM")
    public abstract ViewModel binds(AddNoteVM vm);
  }
}
