/*
 * Registers CompanyListVM with the injection graph under its fully qualified class name.
 * BindsModule puts the instance into a String-keyed map of ViewModel, and KeyModule adds the same
 * name to a set of strings.
 */
package com.torrimex.smartpm.modules.on_boarding.company_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CompanyListVM_HiltModules {
  private CompanyListVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Its one method is a binding declaration and is never called directly.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.on_boarding.company_list.CompanyListVM")
    public abstract ViewModel binds(CompanyListVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.on_boarding.company_list.CompanyListVM";
    }
  }
}
