/*
 * Declares the Hilt modules tied to EventDetailVM: an empty bindings module installed in the
 * singleton component and a key module installed in the ViewModel component.
 */
package com.torrimex.smartpm.modules.calendar.event_detail;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = EventDetailVM.class
)
public final class EventDetailVM_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    public static String provide() {
      // The fully qualified class name serves as the string key for this ViewModel.
      return "com.torrimex.smartpm.modules.calendar.event_detail.EventDetailVM";
    }
  }
}
