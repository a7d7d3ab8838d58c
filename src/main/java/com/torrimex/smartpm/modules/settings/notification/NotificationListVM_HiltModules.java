/*
 * Registers NotificationListVM in Dagger multibindings. BindsModule enters it in a String-keyed
 * map of ViewModel bindings, and KeyModule adds the same fully qualified name to a set of String
 * keys.
 */
package com.torrimex.smartpm.modules.settings.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationListVM_HiltModules {
  private NotificationListVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here duplicates the literal returned by KeyModule.provide, so both must be edited
     * together if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrimex.smartpm.modules.settings.notification.NotificationListVM")
    public abstract ViewModel binds(NotificationListVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrimex.smartpm.modules.settings.notification.NotificationListVM";
    }
  }
}
