/*
 * Registers TagUsersVM in Hilt's ViewModel multibindings. BindsModule adds it to a string-keyed
 * ViewModel map, and KeyModule adds the same key to a string set.
 */
package com.torrimex.smartpm.modules.users;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TagUsersVM_HiltModules {
  private TagUsersVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name and must equal the string returned by
     * KeyModule.provide, so renaming or moving the class means editing both strings.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.users.TagUsersVM")
    public abstract ViewModel binds(TagUsersVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.users.TagUsersVM";
    }
  }
}
