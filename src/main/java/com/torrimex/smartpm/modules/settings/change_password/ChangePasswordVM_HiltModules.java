/*
 * Adds ChangePasswordVM to Dagger multibindings in two ways. BindsModule maps its fully qualified
 * class name to the ViewModel binding, and KeyModule contributes that same name to a String set.
 */
package com.torrimex.smartpm.modules.settings.change_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePasswordVM_HiltModules {
  private ChangePasswordVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay textually identical to the string in KeyModule.provide below, because
     * nothing ties the two literals together.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.settings.change_password.ChangePasswordVM")
    public abstract ViewModel binds(ChangePasswordVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.settings.change_password.ChangePasswordVM";
    }
  }
}
