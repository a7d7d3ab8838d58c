/*
 * Registers ContactInfoVM with Hilt's view model lookup through two Dagger modules keyed by the
 * class's fully qualified name.
 */
package com.torrimex.smartpm.modules.on_boarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactInfoVM_HiltModules {
  private ContactInfoVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected ContactInfoVM to the ViewModel map under this string key. The key must
     * match the string KeyModule.provide returns so both entries refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.on_boarding.ContactInfoVM")
    public abstract ViewModel binds(ContactInfoVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.on_boarding.ContactInfoVM";
    }
  }
}
