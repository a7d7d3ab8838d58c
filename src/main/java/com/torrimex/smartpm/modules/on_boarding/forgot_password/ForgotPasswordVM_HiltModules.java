/*
 * Registers ForgotPasswordVM for injection by its fully qualified class name. BindsModule maps
 * that name to the instance as a ViewModel, and KeyModule contributes the same name to a set of
 * strings.
 */
package com.torrimex.smartpm.modules.on_boarding.forgot_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotPasswordVM_HiltModules {
  private ForgotPasswordVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.on_boarding.forgot_password.ForgotPasswordVM")
    public abstract ViewModel binds(ForgotPasswordVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.on_boarding.forgot_password.ForgotPasswordVM";
    }
  }
}
