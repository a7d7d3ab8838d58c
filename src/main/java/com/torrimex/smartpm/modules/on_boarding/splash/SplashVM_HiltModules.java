/*
 * Registers SplashVM under its fully qualified class name. BindsModule contributes it to a
 * String-keyed map of ViewModel, and KeyModule adds the same name to a set of strings.
 */
package com.torrimex.smartpm.modules.on_boarding.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashVM_HiltModules {
  private SplashVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.on_boarding.splash.SplashVM")
    public abstract ViewModel binds(SplashVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.on_boarding.splash.SplashVM";
    }
  }
}
